// Stands in for a missing piece of the HTML library that f2.p_2 belongs to: its string helpers,
// handed on to jsoup's StringUtil.
package e2;

import org.jsoup.internal.StringUtil;

public final class b_2 {

    public static StringBuilder b() {
        return StringUtil.borrowBuilder();
    }

    public static void a(StringBuilder accum, String string, boolean stripLeading) {
        StringUtil.appendNormalisedWhitespace(accum, string, stripLeading);
    }

    public static String g(StringBuilder sb) {
        return StringUtil.releaseBuilder(sb);
    }

    public static boolean e(String string) {
        return StringUtil.isBlank(string);
    }
}
