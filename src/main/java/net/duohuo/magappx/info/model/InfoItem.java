/*
 * Bean passed to DataPageAdapter as the row type of the info and subject lists. Each getter and
 * setter only reads or writes its own field, with no checks or defaults.
 */
package net.duohuo.magappx.info.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

public class InfoItem {
    /**
     * Null until set, so readers must allow for a missing list.
     */
    private List<Pic> picList;
    /**
     * An int, so it is 0 unless set.
     */
    private int picType;
    private String label;
    private String title;
    private String publishTime;
    private String from;
    private String link;
    /**
     * Held as a String, so no numeric parsing happens here.
     */
    private String clickCount;

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }
}
