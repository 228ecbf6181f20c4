/*
 * Bean for an ad with a picture list and a link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicAd {
    /**
     * The two times are public fields with no accessors, and they read as 0 until assigned.
     */
    public long beginTime;
    public long endTime;
    private List<Pic> pics;
    private String link;

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
