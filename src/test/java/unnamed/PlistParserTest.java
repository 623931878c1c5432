/*
 * Runs a small plist through the JDK's SAX parser, with PlistParser as the content handler, and
 * then reads the result back with getArray. The input holds a nested array with a string and a
 * boolean, and a dict whose key and value use XML entities, so the text may reach the handler in
 * several chunks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/** The plist reader that the address region table rests on. */
public class PlistParserTest {

    @Test
    public void nestedArraysBooleansInArraysAndTextSaxSplitsAreRead() throws Exception {
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><array>"
                + "<array><string>东城区</string><true/></array>"
                + "<dict><key>a&amp;b</key><string>江 &amp; 河</string></dict>"
                + "</array></plist>";
        PlistParser parser = new PlistParser();
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(plist.getBytes("UTF-8")), parser);
        // getArray is read only after parse has returned, because the parser builds the tree while
        // the SAX events arrive.
        List<Object> root = parser.getArray();
        assertEquals(Arrays.asList("东城区", true), root.get(0));
        assertEquals(Collections.singletonMap("a&b", "江 & 河"), root.get(1));
    }
}
