/*
 * Holds the header settings shared by the module beans that extend it: a title, a more link, two
 * show flags and top_blank. It is a plain bean with get/set pairs and no logic, so its fields stay
 * null or false until they are set.
 */
package net.duohuo.magappx.common.dataview.model;

public class BaseModuleItem {
    /**
     * top_blank is a String, not a number.
     */
    private String top_blank;
    private String title;
    private String more_link;
    private boolean more_show;
    private boolean title_show;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }
}
