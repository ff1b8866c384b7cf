// Stands in for a missing piece of the HTML library that f2.p_2 belongs to: an element.
package f2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class h_2 extends l_2 {
    public final Tag d;
    public final List<l_2> children = new ArrayList<>();

    public h_2(String tagName) {
        this.d = new Tag(tagName);
    }

    public h_2 appendChild(l_2 child) {
        child.a = this;
        child.b = children.size();
        children.add(child);
        return this;
    }

    @Override
    public String s() {
        return d.name;
    }

    /** True when the node or an ancestor is a pre or textarea element. */
    public static boolean L(l_2 node) {
        for (l_2 n = node; n != null; n = n.a) {
            if (n instanceof h_2 && (n.s().equals("pre") || n.s().equals("textarea"))) return true;
        }
        return false;
    }

    public boolean M(f_2.a_2 out) {
        return out.e && d.e;
    }

    @Override
    public void v(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        if (out.e && d.d) p(accum, depth, out);
        accum.append('<').append(s()).append('>');
        writeChildren(accum, depth + 1, out);
    }

    @Override
    public void w(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        if (s().equals("br")) return;
        if (M(out) && !children.isEmpty()) p(accum, depth, out);
        accum.append("</").append(s()).append('>');
    }

    void writeChildren(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        for (l_2 child : children) {
            child.v(accum, depth, out);
            child.w(accum, depth, out);
        }
    }

    public static final class Tag {
        private static final String BLOCK = " html head body div p pre ul ol li table tr td h1 h2 h3 ";
        private static final String INLINE_FORMAT = " p pre li td h1 h2 h3 ";

        public final String name;
        /** Is block. */
        public final boolean d;
        /** Formats as block. */
        public final boolean e;

        Tag(String name) {
            this.name = name;
            this.d = BLOCK.contains(" " + name + " ");
            this.e = d && !INLINE_FORMAT.contains(" " + name + " ");
        }
    }
}
