/*
 * Holds a group member's id, name, head image and two role flags. GroupMemberDataView reads these
 * to mark the owner or a manager, and to decide whether a tap opens the member panel.
 */
package net.duohuo.magappx.chat.bean;

public class GroupMemberBean {
    private String user_id;
    private String name;
    private String head;
    private boolean is_manager;
    private boolean is_master;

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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Both flags default to false. GroupMemberDataView labels a member with is_master set as
     * owner, whatever is_manager holds.
     */
    public boolean is_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public boolean is_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }
}
