/*
 * Data holder for a completion summary: head image, certification picture URL, name, sex code,
 * group icon, last punch-card time, punch-card count and task count, all through plain getters and
 * setters. Unlike Finishlits it has no user id, so nothing in it says which user's home to open.
 * FinishListDataView takes Finishlits, so it cannot bind this type directly.
 */
package net.duohuo.magappx.circle.clockin.model;

public class MyFinishList {
    private String user_head;
    private String certPicUrl;
    private String user_name;
    /**
     * Int code with no meaning given in this class; it is stored and returned unchanged.
     */
    private int sex;
    private String group_ico_src;
    private String last_punch_card_time;
    private int punch_card_num;
    private int task_num;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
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

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }
}
