/*
 * Read-only holder for a title, a more link and two show flags, all fixed by the constructor since
 * there are no setters.
 */
package net.duohuo.magappx.common.dataview.model;

public class TitleMoreItem {
    private String title;
    private String moreLink;
    private boolean moreShow;
    private boolean titleShow;

    /**
     * Nothing is checked here, so a null title or moreLink is stored and returned as is.
     */
    public TitleMoreItem(String title, String moreLink, boolean moreShow, boolean titleShow, boolean lineShow) {
        this.title = title;
        this.moreLink = moreLink;
        this.moreShow = moreShow;
        this.titleShow = titleShow;
    }

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public boolean isTitleShow() {
        return titleShow;
    }
}
