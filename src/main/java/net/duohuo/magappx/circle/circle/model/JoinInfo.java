/*
 * Public-field record of a join state: whether the user has joined, the circle id as a string, and
 * an int type code.
 */
package net.duohuo.magappx.circle.circle.model;

public class JoinInfo {
    public boolean isJoined;
    public String circle_id;
    public int type;

    public JoinInfo(boolean isJoined, String circle_id, int type) {
        this.isJoined = isJoined;
        this.circle_id = circle_id;
        this.type = type;
    }
}
