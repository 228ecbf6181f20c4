/*
 * Holds one group chat entry: two string keys, a name, an icon URL and a member count.
 */
package net.duohuo.magappx.chat.bean;

public class GroupListBean {
    /**
     * id and group_id are separate string keys, and nothing in this class ties one to the other.
     */
    private String id;
    private String group_id;
    private String name;
    private String icon_url;
    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int members_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getMembers_number() {
        return members_number;
    }

    public void setMembers_number(int members_number) {
        this.members_number = members_number;
    }
}
