package net.duohuo.magappx.chat.bean;

/**
 * Holds the fans, follow and group counts shown in the contact index header. A new instance has
 * all three at 0, so a fresh header shows zeros.
 */
public class OptionData {
    private int fans;
    private int follow;
    private int group;

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
