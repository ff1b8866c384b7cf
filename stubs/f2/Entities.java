// Stands in for a missing piece of the HTML library that f2.TextNode belongs to: the entity escaper.
package f2;

import java.io.IOException;

public final class Entities {

    /** Escapes &amp;, &lt;, &gt; and no-break space; optionally collapses and trims white space. */
    public static void escape(Appendable accum, String text, Document.OutputSettings out, boolean inAttribute,
                         boolean normaliseWhite, boolean stripLeadingWhite, boolean trimTrailing) throws IOException {
        boolean pendingSpace = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (normaliseWhite && " \t\n\f\r".indexOf(c) >= 0) {
                pendingSpace = reachedNonWhite || !stripLeadingWhite;
                continue;
            }
            if (pendingSpace) {
                accum.append(' ');
                pendingSpace = false;
            }
            reachedNonWhite = true;
            switch (c) {
                case '&': accum.append("&amp;"); break;
                case '<': accum.append("&lt;"); break;
                case '>': accum.append("&gt;"); break;
                case '\u00a0': accum.append("&nbsp;"); break;
                default: accum.append(c);
            }
        }
        if (pendingSpace && !trimTrailing) accum.append(' ');
    }
}
