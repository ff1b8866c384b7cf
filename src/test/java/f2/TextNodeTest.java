package f2;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextNodeTest {

    @Test
    public void escapesTextInDocument() {
        f_2 doc = new f_2();
        p_2 text = new p_2("a < b & c");
        doc.appendChild(new h_2("p").appendChild(text));
        assertTrue(doc.u().contains("<p>a &lt; b &amp; c</p>"));
        assertEquals("a &lt; b &amp; c", text.toString());
        assertEquals("#text", text.s());
    }

    @Test
    public void normalisesAndTestsBlank() {
        assertEquals(" a b ", new p_2("  a \n b  ").K());
        assertTrue(new p_2(" \n\t").I());
        assertFalse(new p_2(" x ").I());
    }

    @Test
    public void cloneIsDetachedCopy() {
        p_2 text = new p_2("x");
        new h_2("p").appendChild(text);
        p_2 copy = text.clone();
        assertNotSame(text, copy);
        assertEquals("x", copy.F());
        assertNull(copy.a);
        assertNotNull(text.a);
    }

    @Test
    public void blankBetweenBlocksDroppedAndTextAfterBrIndented() {
        f_2 doc = new f_2();
        p_2 blank = new p_2("  ");
        doc.appendChild(new h_2("div").appendChild(new h_2("p")).appendChild(blank).appendChild(new h_2("p")));
        assertEquals("", blank.toString());
        h_2 div = new h_2("div").appendChild(new p_2("x")).appendChild(new h_2("br")).appendChild(new p_2("y"));
        doc.appendChild(div);
        assertTrue(div.u().contains("x<br>\n y"));
    }
}
