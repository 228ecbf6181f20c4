/*
 * Data holder for a ranking summary: head image, certification picture URL, name, punch-card
 * count, coins, rank number, group icon and medal picture URL. Unlike RankInfo it keeps rank_num,
 * not ranking, and has no user id, showbg or position. RankListDataView is bound to RankInfo, so
 * its medal logic does not apply to this type.
 */
package net.duohuo.magappx.circle.clockin.model;

public class MyRankList {
    private String user_head;
    private String certPicUrl;
    private String user_name;
    private int punch_card_num;
    private int gold_coins_num;
    private int rank_num;
    private String group_ico_src;
    private String medalPicUrl;

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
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

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }
}
