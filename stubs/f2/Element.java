// Stands in for a missing piece of the HTML library that f2.TextNode belongs to: an element.
package f2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element extends Node {
    public final Tag tag;
    public final List<Node> children = new ArrayList<>();

    public Element(String tagName) {
        this.tag = new Tag(tagName);
    }

    public Element appendChild(Node child) {
        child.parentNode = this;
        child.siblingIndex = children.size();
        children.add(child);
        return this;
    }

    @Override
    public String nodeName() {
        return tag.name;
    }

    /** True when the node or an ancestor is a pre or textarea element. */
    public static boolean preserveWhitespace(Node node) {
        for (Node n = node; n != null; n = n.parentNode) {
            if (n instanceof Element && (n.nodeName().equals("pre") || n.nodeName().equals("textarea"))) return true;
        }
        return false;
    }

    public boolean isFormatAsBlock(Document.OutputSettings out) {
        return out.prettyPrint && tag.formatAsBlock;
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (out.prettyPrint && tag.isBlock) indent(accum, depth, out);
        accum.append('<').append(nodeName()).append('>');
        writeChildren(accum, depth + 1, out);
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (nodeName().equals("br")) return;
        if (isFormatAsBlock(out) && !children.isEmpty()) indent(accum, depth, out);
        accum.append("</").append(nodeName()).append('>');
    }

    void writeChildren(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        for (Node child : children) {
            child.outerHtmlHead(accum, depth, out);
            child.outerHtmlTail(accum, depth, out);
        }
    }

    public static final class Tag {
        private static final String BLOCK = " html head body div p pre ul ol li table tr td h1 h2 h3 ";
        private static final String INLINE_FORMAT = " p pre li td h1 h2 h3 ";

        public final String name;
        /** Is a block element. */
        public final boolean isBlock;
        /** Formats as block. */
        public final boolean formatAsBlock;

        Tag(String name) {
            this.name = name;
            this.isBlock = BLOCK.contains(" " + name + " ");
            this.formatAsBlock = isBlock && !INLINE_FORMAT.contains(" " + name + " ");
        }
    }
}
