/*
 * Plain data holder for one member on the completion board: user id, head image, name, last
 * punch-card time and punch-card count. FinishListDataView reads every field and uses the id only
 * when the row is tapped.
 */
package net.duohuo.magappx.circle.clockin.model;

public class Finishlits {
    private String user_id;
    private String user_head;
    private String user_name;
    /**
     * Kept as text and shown as is; nothing here parses or formats it.
     */
    private String last_punch_card_time;
    private int punch_card_num;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLast_punch_card_time() {
        return last_punch_card_time;
    }

    public void setLast_punch_card_time(String last_punch_card_time) {
        this.last_punch_card_time = last_punch_card_time;
    }

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(int punch_card_num) {
        this.punch_card_num = punch_card_num;
    }
}
