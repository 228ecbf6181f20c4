/*
 * Plain bean holding a title and a link as Strings, with no logic; both are null until set.
 */
package net.duohuo.magappx.common.model;

public class RedPacketItem {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
