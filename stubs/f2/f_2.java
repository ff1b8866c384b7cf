// Stands in for a missing piece of the HTML library that f2.p_2 belongs to: the document.
package f2;

import java.io.IOException;

public class f_2 extends h_2 {
    public final a_2 outputSettings = new a_2();

    public f_2() {
        super("#root");
    }

    @Override
    public void v(Appendable accum, int depth, a_2 out) throws IOException {
        writeChildren(accum, depth, out);
    }

    @Override
    public void w(Appendable accum, int depth, a_2 out) {}

    /** Output settings. */
    public static class a_2 {
        /** Pretty print. */
        public boolean e = true;
    }
}
