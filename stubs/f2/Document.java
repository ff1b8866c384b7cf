// Stands in for a missing piece of the HTML library that f2.TextNode belongs to: the document.
package f2;

import java.io.IOException;

public class Document extends Element {
    public final OutputSettings outputSettings = new OutputSettings();

    public Document() {
        super("#root");
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        writeChildren(accum, depth, out);
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {}

    /** Output settings. */
    public static class OutputSettings {
        /** Pretty print. */
        public boolean prettyPrint = true;
    }
}
