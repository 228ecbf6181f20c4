/*
 * Plain data holder for a circle sort entry. It has icon, name, description and link strings, each
 * with a getter and setter and no other logic.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleSortItem {
    private String icon;
    private String name;
    private String des;
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
