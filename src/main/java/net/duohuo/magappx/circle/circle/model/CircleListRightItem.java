/*
 * Plain data holder for one entry on the right side of a circle list: id, category id, default
 * flag, title, icon URL, name, description and link, each with a getter and setter, plus a public
 * joined flag.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleListRightItem {
    /**
     * Public field with no accessor, so callers read and write it directly, unlike the private
     * fields below.
     */
    public boolean joined;
    private String id;
    private String catid;
    private boolean isDefault;
    private String title;
    private String iconUrl;
    private String name;
    private String des;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    /**
     * The accessors are isDefault and setDefault, so bean-style tools see this property as
     * "default", not "isDefault".
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
