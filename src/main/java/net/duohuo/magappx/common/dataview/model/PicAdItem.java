/*
 * Plain bean for an ad item with title, showTitle, tag and link Strings and a list of sized
 * pictures. It uses camelCase names, unlike the snake_case beans beside it.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicAdItem {
    private String title;
    /**
     * showTitle is a String, not a boolean.
     */
    private String showTitle;
    private String tag;
    private String link;
    private List<PicArrBean> picArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicArrBean> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PicArrBean> picArr) {
        this.picArr = picArr;
    }

    /**
     * Each picture keeps a url and an int width and height, which read as 0 until set. The picture
     * beans of FourPalacesBean and LineRecommonderBean carry only a url.
     */
    public static class PicArrBean {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
