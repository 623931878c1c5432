package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a plist as nested HashMap and ArrayList values. Only dict, array, key,
 * string, true and false produce values.
 */
public class PlistParser extends DefaultHandler {
  /**
   * The caller must know the root type. Calling the accessor for the wrong type throws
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
  private boolean rootPending = false;

  private boolean inKey = false;
  private boolean inString = false;

  Stack<Object> nodeStack = new Stack<Object>();

  @Override public void startDocument() throws SAXException {

  }

  @Override public void endDocument() throws SAXException {
  }

  @Override public void startElement(String uri, String localName, String qName, Attributes attr)
    throws SAXException {

    if ("plist".equals(qName)) {
      // The next dict or array becomes the root. It is pushed with no parent.
      rootPending = true;
    }

    if ("dict".equals(qName)) {
      if (rootPending) {
        nodeStack.push(new HashMap<String, Object>());
        rootPending = !rootPending;
      } else {
        // A nested dict is appended to a parent array, or stored in a parent map under the most
        // recent key.
        Object o = nodeStack.peek();
        HashMap<String, Object> dict = new HashMap<String, Object>();
        if (o instanceof ArrayList) {
          ((ArrayList<Object>) o).add(dict);
        } else if (o instanceof HashMap) {
          ((HashMap<String, Object>) o).put(currentKey, dict);
        }
        nodeStack.push(dict);
      }
    }

    if ("key".equals(qName)) {
      inKey = true;
    }

    // Booleans and nested arrays assume the enclosing container is a map.
    if ("true".equals(qName)) {
      ((HashMap<String, Object>) nodeStack.peek()).put(currentKey, true);
    }

    if ("false".equals(qName)) {
      ((HashMap<String, Object>) nodeStack.peek()).put(currentKey, false);
    }

    if ("array".equals(qName)) {

      if (rootPending) {
        ArrayList<Object> array = new ArrayList<Object>();
        nodeStack.push(array);
        rootPending = !rootPending;
      } else {
        HashMap<String, Object> temp = (HashMap<String, Object>) nodeStack.peek();
        ArrayList<Object> array = new ArrayList<Object>();
        nodeStack.push(array);
        temp.put(currentKey, array);
      }
    }

    if ("string".equals(qName)) {
      inString = true;
    }
  }

  @Override public void characters(char[] ch, int start, int length) throws SAXException {

    // Empty elements such as <string/> deliver no characters, so they add no entry.
    if (length > 0) {
      if (inKey) {
        currentKey = new String(ch, start, length);
      }

      if (inString) {
        // Exact class checks here match the containers this parser creates itself.
        if (HashMap.class.equals(nodeStack.peek().getClass())) {
          ((HashMap<String, Object>) nodeStack.peek()).put(currentKey, new String(ch, start, length));
        } else if (ArrayList.class.equals(nodeStack.peek().getClass())) {
          ((ArrayList<Object>) nodeStack.peek()).add(new String(ch, start, length));
        }
      }
    }
  }

  @Override public void endElement(String uri, String localName, String qName)
    throws SAXException {

    if ("plist".equals(qName)) {

    }

    if ("key".equals(qName)) {
      inKey = false;
    }

    if ("string".equals(qName)) {
      inString = false;
    }

    if ("array".equals(qName)) {

      // Every closing container is popped into parsedRoot. After the last close it holds the
      // outermost container.
      parsedRoot = nodeStack.pop();
    }

    if ("dict".equals(qName)) {
      parsedRoot = nodeStack.pop();
    }
  }
}
