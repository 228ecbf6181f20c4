/*
 * Holds the display data of one user as shown with a topic: an id, a name, a remark, urls for the
 * head, certification, group icon and medal pictures, and a link, all kept as strings. It has no
 * logic. Each field starts null and changes only through its setter. The getters and setters keep
 * the underscore field names as they stand, such as getUser_id and setCert_pic_url, so code that
 * binds by accessor name sees the same keys as the fields.
 */
package net.duohuo.magappx.circle.show.model;

public class TopicUser {
    private String user_id;
    private String name;
    private String remark;
    private String user_head;
    private String cert_pic_url;
    private String group_ico_src;
    private String medal_pic_url;
    private String link;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getMedal_pic_url() {
        return medal_pic_url;
    }

    public void setMedal_pic_url(String medal_pic_url) {
        this.medal_pic_url = medal_pic_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
