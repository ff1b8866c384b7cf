package f2;

import java.io.IOException;

import org.jsoup.internal.StringUtil;

/**
 * Text node: its text is held in d, and s() reports the fixed node name "#text".
 */
public class p_2 extends k_2 {

    @Override
    public String s() {
        return "#text";
    }

    public p_2(String text) {
        super();
        this.d = text;
    }

    public String K() {
        String text = F();
        StringBuilder builder = StringUtil.borrowBuilder();
        StringUtil.appendNormalisedWhitespace(builder, text, false);
        return StringUtil.releaseBuilder(builder);
    }

    /**
     * True only if the builder is non-empty and its last char is a plain space; an empty builder
     * gives false.
     */
    public static boolean J(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    @Override
    public void v(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        final boolean prettyPrint = out.e;
        final h_2 parent = this.a instanceof h_2 ? (h_2) this.a : null;
        final boolean normaliseWhite = prettyPrint && !h_2.L(this.a);
        final boolean blockParent = parent != null && (parent.d.d || parent.d.e);
        boolean trimLeft = false;
        boolean trimRight = false;

        if (normaliseWhite) {
            // Trim the left side only for the first child of a block parent, or for any text whose
            // parent is an f_2.
            trimLeft = (blockParent && this.b == 0) || this.a instanceof f_2;
            // Trim the right side only when this text is the last child of a block parent.
            trimRight = blockParent && r() == null;
            final l_2 next = r();
            final l_2 prev = z();

            // Blank text next to these nodes is not written at all
            final boolean isBlankNodeHere = I();
            if ((next instanceof h_2 && ((h_2) next).M(out)) ||
                    (next instanceof p_2 && ((p_2) next).I()) ||
                    (prev instanceof h_2 && (((h_2) prev).d.d || prev.t().equals("br")))
            ) {
                // Blank text in these spots is dropped entirely; non-blank text still gets written
                // below.
                if (isBlankNodeHere) return;
            }

            if ((this.b == 0 && parent != null && parent.d.e && !isBlankNodeHere) || // Non-blank first child
                    (this.b > 0 && prev != null && prev.t().equals("br"))) { // Node follows a <br> tag
                p(accum, depth, out);
            }
        }
        i_2.b(accum, F(), out, false, normaliseWhite, trimLeft, trimRight);
    }

    @Override
    public void w(Appendable accum, int depth, f_2.a_2 out) throws IOException {}

    @Override
    public p_2 clone() {
        return (p_2) super.i_3();
    }

    public boolean I() {
        return StringUtil.isBlank(F());
    }

    /**
     * Goes through clone(), which calls the superclass i_3, so this never recurses.
     */
    @Override
    public l_2 i_3() {
        return clone();
    }

    @Override
    public String toString() {
        return u();
    }
}
