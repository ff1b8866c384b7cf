/*
 * Writes a text node's value into HTML output: outerHtmlHead looks at the parent and siblings to
 * decide whether to trim, drop or indent the text, then escapes it. outerHtmlTail writes nothing
 * because text has no closing tag. text() gives the readable value with whitespace runs collapsed,
 * and clone() gives a copy detached from any parent.
 */
package f2;

import java.io.IOException;

import org.jsoup.internal.StringUtil;

/**
 * Text node: its text is held in value, and nodeName() reports the fixed node name "#text".
 */
public class TextNode extends LeafNode {

    @Override
    public String nodeName() {
        return "#text";
    }

    public TextNode(String text) {
        super();
        this.value = text;
    }

    /**
     * Collapses every run of whitespace to one space without stripping the ends, so "  a \n b  "
     * becomes " a b "; releasing the pooled builder also yields the string.
     */
    public String text() {
        String text = coreValue();
        StringBuilder builder = StringUtil.borrowBuilder();
        StringUtil.appendNormalisedWhitespace(builder, text, false);
        return StringUtil.releaseBuilder(builder);
    }

    /**
     * True only if the builder is non-empty and its last char is a plain space; an empty builder
     * gives false.
     */
    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        final boolean prettyPrint = out.prettyPrint;
        final Element parent = this.parentNode instanceof Element ? (Element) this.parentNode : null;
        // Whitespace is reworked only when pretty printing and the parent does not preserve
        // whitespace; otherwise the value is escaped as it stands and trimLeft and trimRight stay
        // false.
        final boolean normaliseWhite = prettyPrint && !Element.preserveWhitespace(this.parentNode);
        final boolean blockParent = parent != null && (parent.tag.isBlock || parent.tag.formatAsBlock);
        boolean trimLeft = false;
        boolean trimRight = false;

        if (normaliseWhite) {
            // Trim the left side only for the first child of a block parent, or for any text whose
            // parent is a Document.
            trimLeft = (blockParent && this.siblingIndex == 0) || this.parentNode instanceof Document;
            // Trim the right side only when this text is the last child of a block parent.
            trimRight = blockParent && nextSibling() == null;
            final Node next = nextSibling();
            final Node prev = previousSibling();

            // Blank text next to these nodes is not written at all
            final boolean isBlankNodeHere = isBlank();
            if ((next instanceof Element && ((Element) next).isFormatAsBlock(out)) ||
                    (next instanceof TextNode && ((TextNode) next).isBlank()) ||
                    (prev instanceof Element && (((Element) prev).tag.isBlock || prev.normalName().equals("br")))
            ) {
                // Blank text in these spots is dropped entirely; non-blank text still gets written
                // below.
                if (isBlankNodeHere) return;
            }

            // Indentation starts a new line in two cases: for the non-blank first child of a
            // block-formatted parent, or for text right after a br, as when "y" after a br is
            // written as "\n y".
            if ((this.siblingIndex == 0 && parent != null && parent.tag.formatAsBlock && !isBlankNodeHere) || // Non-blank first child
                    (this.siblingIndex > 0 && prev != null && prev.normalName().equals("br"))) { // Node follows a <br> tag
                indent(accum, depth, out);
            }
        }
        // The value is always escaped here, so "a < b & c" is written as "a &lt; b &amp; c".
        Entities.escape(accum, coreValue(), out, false, normaliseWhite, trimLeft, trimRight);
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {}

    @Override
    public TextNode clone() {
        return (TextNode) super.shallowClone();
    }

    public boolean isBlank() {
        return StringUtil.isBlank(coreValue());
    }

    /**
     * Goes through clone(), which calls the superclass shallowClone, so this never recurses.
     */
    @Override
    public Node shallowClone() {
        return clone();
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
