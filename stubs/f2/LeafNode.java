// Stands in for a missing piece of the HTML library that f2.TextNode belongs to: a leaf node with a value.
package f2;

public abstract class LeafNode extends Node {
    public String value;

    public String coreValue() {
        return value;
    }
}
