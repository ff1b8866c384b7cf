/*
 * Pairs a moon value, fixed at construction and read through getMoon, with a selection flag that
 * callers change directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyMoonBean {

    @Keep
    private String moon;
    public boolean selected;

    public MyMoonBean(String moon, boolean selected) {
        this.moon = moon;
        this.selected = selected;
    }

    public String getMoon() {
        return moon;
    }
}
