// Stand-in for the shared library's resource bean (stark.common.bean.StkResBean), written from its callers.
package stark.common.bean;

/**
 * One resource row as parsed by Gson from the resource list answer.
 */
public class StkResBean {
    private String name;
    private String thumbUrl;
    private String actor;
    private String url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getActor() {
        return actor;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
