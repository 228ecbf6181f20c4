/*
 * Holds a user id and a name; unlike most beans here, the id is an int rather than a string.
 */
package net.duohuo.magappx.chat.bean;

public class GroupBlackBean {
    private int user_id;
    private String name;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
