/*
 * Checks TextNode escaping, whitespace handling, blank detection, cloning, and the pretty-print
 * rules for blank text and for text after a br.
 */
package f2;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextNodeTest {

    @Test
    public void escapesTextInDocument() {
        Document doc = new Document();
        TextNode text = new TextNode("a < b & c");
        doc.appendChild(new Element("p").appendChild(text));
        // Escaping applies both inside the document's output and when the node prints itself.
        assertTrue(doc.outerHtml().contains("<p>a &lt; b &amp; c</p>"));
        assertEquals("a &lt; b &amp; c", text.toString());
        assertEquals("#text", text.nodeName());
    }

    @Test
    public void normalisesAndTestsBlank() {
        // Whitespace runs become one space, including at the ends.
        assertEquals(" a b ", new TextNode("  a \n b  ").text());
        assertTrue(new TextNode(" \n\t").isBlank());
        assertFalse(new TextNode(" x ").isBlank());
    }

    @Test
    public void cloneIsDetachedCopy() {
        TextNode text = new TextNode("x");
        new Element("p").appendChild(text);
        TextNode copy = text.clone();
        assertNotSame(text, copy);
        assertEquals("x", copy.coreValue());
        // The copy has no parent, while the original keeps its own.
        assertNull(copy.parentNode);
        assertNotNull(text.parentNode);
    }

    @Test
    public void blankBetweenBlocksDroppedAndTextAfterBrIndented() {
        Document doc = new Document();
        TextNode blank = new TextNode("  ");
        doc.appendChild(new Element("div").appendChild(new Element("p")).appendChild(blank).appendChild(new Element("p")));
        // Blank text between two block elements prints as nothing.
        assertEquals("", blank.toString());
        Element div = new Element("div").appendChild(new TextNode("x")).appendChild(new Element("br")).appendChild(new TextNode("y"));
        doc.appendChild(div);
        // Text after a br starts a new, indented line.
        assertTrue(div.outerHtml().contains("x<br>\n y"));
    }
}
