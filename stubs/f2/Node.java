// Stands in for a missing piece of the HTML library that f2.TextNode belongs to: the abstract tree node.
package f2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public abstract class Node implements Cloneable {
    /** Parent node, null at the root. */
    public Node parentNode;
    /** Index among the parent's children. */
    public int siblingIndex;

    public abstract String nodeName();

    public String normalName() {
        return nodeName();
    }

    public abstract void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    public abstract void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    /** Next sibling, or null. */
    public Node nextSibling() {
        if (parentNode == null) return null;
        List<Node> siblings = ((Element) parentNode).children;
        return siblingIndex + 1 < siblings.size() ? siblings.get(siblingIndex + 1) : null;
    }

    /** Previous sibling, or null. */
    public Node previousSibling() {
        return parentNode == null || siblingIndex == 0 ? null : ((Element) parentNode).children.get(siblingIndex - 1);
    }

    /** Outer HTML, written with the document's output settings. */
    public String outerHtml() {
        StringBuilder accum = new StringBuilder();
        Node root = this;
        while (root.parentNode != null) root = root.parentNode;
        Document.OutputSettings out = root instanceof Document ? ((Document) root).outputSettings : new Document.OutputSettings();
        try {
            outerHtmlHead(accum, 0, out);
            outerHtmlTail(accum, 0, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return accum.toString();
    }

    /** Writes a newline and an indent of depth spaces when pretty printing. */
    public void indent(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (out.prettyPrint) accum.append('\n').append(" ".repeat(depth));
    }

    /** Shallow copy with no parent; uses Object.clone, never the overridable clone(). */
    public Node shallowClone() {
        try {
            Node copy = (Node) super.clone();
            copy.parentNode = null;
            copy.siblingIndex = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
