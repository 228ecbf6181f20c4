/*
 * Module bean that adds a list of users to the BaseModuleItem header. Each user has id, name,
 * head, certPicUrl, des and sign Strings plus a public areFans flag. It has no logic beyond
 * get/set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendUserItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * areFans is a public field with no getter or setter, so callers read and write it
         * directly. It starts false.
         */
        public boolean areFans;
        private String user_id;
        private String user_name;
        private String user_head;
        /**
         * certPicUrl is camelCase while the fields around it are snake_case. Its accessors are
         * getCertPicUrl and setCertPicUrl.
         */
        private String certPicUrl;
        private String user_des;
        private String sign;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getUser_des() {
            return user_des;
        }

        public void setUser_des(String user_des) {
            this.user_des = user_des;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
