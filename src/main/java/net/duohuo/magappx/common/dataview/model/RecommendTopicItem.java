/*
 * Module bean that adds circle_ids and a list of entries to the BaseModuleItem header. Each entry
 * has cover_pic_url, name and link. It has no logic, and all values are null until set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendTopicItem extends BaseModuleItem {
    /**
     * circle_ids is held as a single String, not as a list.
     */
    private String circle_ids;
    private List<ItemsBean> items;

    public String getCircle_ids() {
        return circle_ids;
    }

    public void setCircle_ids(String circle_ids) {
        this.circle_ids = circle_ids;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each entry is a static nested bean, so it can be created without an outer
     * RecommendTopicItem.
     */
    public static class ItemsBean {
        private String cover_pic_url;
        private String name;
        private String link;

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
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
