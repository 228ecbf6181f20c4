/*
 * Module bean that adds a list of entries to the BaseModuleItem header. Each entry holds title,
 * from, link and label Strings plus a list of holders for picture URLs. It has no logic, so every
 * field stays null until set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class LineRecommonderBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * This is a static nested class, so it can be created without an outer instance.
     */
    public static class ItemsBean {
        private String title;
        private String from;
        private String link;
        private String label;
        private List<PicsArrBean> pics_arr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        /**
         * Holds only a url. It is a distinct type from FourPalacesBean.ItemsBean.PicsArrBean, so a
         * list of one cannot be assigned to a list of the other, even though they look alike.
         */
        public static class PicsArrBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
