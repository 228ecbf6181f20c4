/*
 * Data holder for one ranking row. RankListDataView reads every field: ranking, head, name and the
 * two counts for display, showbg and position for the medal choice, and user id when the row is
 * tapped.
 */
package net.duohuo.magappx.circle.clockin.model;

public class RankInfo {
    /**
     * The number shown when the row gets no medal.
     */
    private int ranking;
    private String user_id;
    private String user_head;
    private String user_name;
    private int punch_card_num;
    private int gold_coins_num;
    /**
     * Decides the medal together with position: RankListDataView needs showbg true and position 0
     * to 2.
     */
    private boolean showbg;
    /**
     * Separate from ranking. Only position indexes the medal table, so a row can show a medal that
     * does not match its ranking number.
     */
    private int position;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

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

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(int punch_card_num) {
        this.punch_card_num = punch_card_num;
    }

    public int getGold_coins_num() {
        return gold_coins_num;
    }

    public void setGold_coins_num(int gold_coins_num) {
        this.gold_coins_num = gold_coins_num;
    }

    public boolean isShowbg() {
        return showbg;
    }

    public void setShowbg(boolean showbg) {
        this.showbg = showbg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
