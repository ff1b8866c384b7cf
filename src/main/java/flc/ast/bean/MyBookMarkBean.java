/*
 * Holds one bookmark entry: an id fixed at construction and readable only through getId, plus a
 * title and selection flag that callers change directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyBookMarkBean {

    @Keep
    private String id;
    public String title;
    public boolean selected;

    public MyBookMarkBean(String id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }
}
