/*
 * Module bean that adds an item list and a show flag to the BaseModuleItem header. Each item
 * carries pic, title, des and link as Strings. It has no logic, and its defaults are only null and
 * false.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class IconTextItem extends BaseModuleItem {
    /**
     * show is a separate flag from the inherited title_show and more_show, and it is false until
     * set.
     */
    private boolean show;
    private List<ItemsBean> items;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String pic;
        private String title;
        private String des;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
