/*
 * Plain bean for a user row: an int id, the Strings name, head, des and link, and two flags,
 * officialTop and userTop, with getters and setters only.
 */
package net.duohuo.magappx.chat.bean;

public class ConcernedUsers {
    /**
     * Unlike the String ids of the other beans here, this id is an int, so it defaults to 0 when
     * unset.
     */
    private int id;
    private String name;
    private String head;
    private String des;
    private String link;
    /**
     * Both flags are primitives and default to false when unset.
     */
    private boolean officialTop;
    private boolean userTop;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isOfficialTop() {
        return officialTop;
    }

    public void setOfficialTop(boolean officialTop) {
        this.officialTop = officialTop;
    }

    public boolean isUserTop() {
        return userTop;
    }

    public void setUserTop(boolean userTop) {
        this.userTop = userTop;
    }
}
