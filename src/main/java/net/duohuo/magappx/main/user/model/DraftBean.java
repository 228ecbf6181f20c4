/*
 * Plain holder with an int id, a userid, a content string and a long time.
 */
package net.duohuo.magappx.main.user.model;

public class DraftBean {
    public int id;
    public String userid;
    public String content;
    public long time;
}
