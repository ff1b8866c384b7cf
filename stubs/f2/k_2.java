// Stands in for a missing piece of the HTML library that f2.p_2 belongs to: a leaf node with a value.
package f2;

public abstract class k_2 extends l_2 {
    public String d;

    public String F() {
        return d;
    }
}
