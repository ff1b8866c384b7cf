// Stands in for a missing piece of the HTML library that f2.p_2 belongs to: the abstract tree node.
package f2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public abstract class l_2 implements Cloneable {
    /** Parent node, null at the root. */
    public l_2 a;
    /** Index among the parent's children. */
    public int b;

    public abstract String s();

    public String t() {
        return s();
    }

    public abstract void v(Appendable accum, int depth, f_2.a_2 out) throws IOException;

    public abstract void w(Appendable accum, int depth, f_2.a_2 out) throws IOException;

    /** Next sibling, or null. */
    public l_2 r() {
        if (a == null) return null;
        List<l_2> siblings = ((h_2) a).children;
        return b + 1 < siblings.size() ? siblings.get(b + 1) : null;
    }

    /** Previous sibling, or null. */
    public l_2 z() {
        return a == null || b == 0 ? null : ((h_2) a).children.get(b - 1);
    }

    /** Outer HTML, written with the document's output settings. */
    public String u() {
        StringBuilder accum = new StringBuilder();
        l_2 root = this;
        while (root.a != null) root = root.a;
        f_2.a_2 out = root instanceof f_2 ? ((f_2) root).outputSettings : new f_2.a_2();
        try {
            v(accum, 0, out);
            w(accum, 0, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return accum.toString();
    }

    /** Writes a newline and an indent of depth spaces when pretty printing. */
    public void p(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        if (out.e) accum.append('\n').append(" ".repeat(depth));
    }

    /** Shallow copy with no parent; uses Object.clone, never the overridable clone(). */
    public l_2 i_3() {
        try {
            l_2 copy = (l_2) super.clone();
            copy.a = null;
            copy.b = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
