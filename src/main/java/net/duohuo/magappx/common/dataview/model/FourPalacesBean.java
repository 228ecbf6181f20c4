/*
 * Module bean that adds a list of items to the header fields it inherits from BaseModuleItem. Each
 * item has a title, a link and a list of holders for picture URLs. It has no logic, and items and
 * pics_arr are null until set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class FourPalacesBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String link;
        private List<PicsArrBean> pics_arr;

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

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        /**
         * Holds only a url. This nested class is its own type, separate from the same-named class
         * inside LineRecommonderBean.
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
