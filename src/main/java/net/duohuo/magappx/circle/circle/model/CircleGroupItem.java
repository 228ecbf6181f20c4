/*
 * Holds one titled group of circle entries. Each entry carries a count of today's posts, an icon
 * url, a name and a link. The methods only store and return fields.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

public class CircleGroupItem {
    private String title;
    /**
     * Null until set, so a reader must check it before iterating.
     */
    private List<Item> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public static class Item {
        /**
         * Stored as an int, so a value that was never set reads as 0 rather than null.
         */
        private int post_today;
        private String iconUrl;
        private String name;
        private String link;

        public int getPost_today() {
            return post_today;
        }

        public void setPost_today(int post_today) {
            this.post_today = post_today;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
