/*
 * SAX handler that builds a plist into nested HashMaps and ArrayLists. Open containers sit on
 * nodeStack. The first dict or array after <plist> is pushed without a parent, and later ones are
 * added to the container on top and then pushed. Key and string text is collected until the
 * element closes. true and false are added directly, and other element types add nothing. Each
 * closing dict or array is popped into parsedRoot, so after parsing it holds the outermost
 * container.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PlistParser extends DefaultHandler {
  /**
   * Valid after parsing when the root was a dict; an array root makes the caller's cast fail with
   * ClassCastException.
   */
  public HashMap<String, Object> getDictionary() {
    return (HashMap<String, Object>) parsedRoot;
  }

  public List<Object> getArray() {
    return (List<Object>) parsedRoot;
  }

  private Object parsedRoot;
  private String currentKey;
  /**
   * Set by <plist> and cleared by the first container, so only that container skips addToParent.
   */
  private boolean rootPending = false;

  private boolean inKey = false;
  private boolean inString = false;
  /** The text of the key or string being read: SAX may hand it over in several pieces. */
  private StringBuilder text = new StringBuilder();

  /**
   * Top is the innermost open dict or array.
   */
  Stack<Object> nodeStack = new Stack<Object>();

  @Override public void startDocument() throws SAXException {

  }

  @Override public void endDocument() throws SAXException {
  }

  @Override public void startElement(String uri, String localName, String qName, Attributes attr)
    throws SAXException {

    if ("plist".equals(qName)) {
      rootPending = true;
    }

    if ("dict".equals(qName)) {
      if (rootPending) {
        nodeStack.push(new HashMap<String, Object>());
        rootPending = !rootPending;
      } else {
        HashMap<String, Object> dict = new HashMap<String, Object>();
        addToParent(dict);
        nodeStack.push(dict);
      }
    }

    if ("key".equals(qName)) {
      inKey = true;
      text.setLength(0);
    }

    // Booleans and nested arrays go into the enclosing array, or into its map under the key.
    if ("true".equals(qName)) {
      addToParent(true);
    }

    if ("false".equals(qName)) {
      addToParent(false);
    }

    if ("array".equals(qName)) {

      if (rootPending) {
        ArrayList<Object> array = new ArrayList<Object>();
        nodeStack.push(array);
        rootPending = !rootPending;
      } else {
        ArrayList<Object> array = new ArrayList<Object>();
        addToParent(array);
        nodeStack.push(array);
      }
    }

    if ("string".equals(qName)) {
      inString = true;
      text.setLength(0);
    }
  }

  /**
   * In a dict, the value goes under the last key read. peek throws EmptyStackException if a value
   * comes before any container is open.
   */
  private void addToParent(Object value) {
    Object parent = nodeStack.peek();
    if (parent instanceof ArrayList) {
      ((ArrayList<Object>) parent).add(value);
    } else if (parent instanceof HashMap) {
      ((HashMap<String, Object>) parent).put(currentKey, value);
    }
  }

  @Override public void characters(char[] ch, int start, int length) throws SAXException {

    // The text is kept until its element ends.
    if (inKey || inString) {
      text.append(ch, start, length);
    }
  }

  @Override public void endElement(String uri, String localName, String qName)
    throws SAXException {

    if ("plist".equals(qName)) {

    }

    if ("key".equals(qName)) {
      inKey = false;
      // An empty <key/> leaves currentKey as the previous key, so the next value overwrites that
      // entry.
      if (text.length() > 0) {
        currentKey = text.toString();
      }
    }

    if ("string".equals(qName)) {
      inString = false;
      // An empty <string/> adds nothing: an array loses the element and a dict gets no entry for
      // the key.
      if (text.length() > 0) {
        addToParent(text.toString());
      }
    }

    if ("array".equals(qName)) {

      // Closing a container pops it; the last one closed, the outermost, remains in parsedRoot.
      parsedRoot = nodeStack.pop();
    }

    if ("dict".equals(qName)) {
      parsedRoot = nodeStack.pop();
    }
  }
}
