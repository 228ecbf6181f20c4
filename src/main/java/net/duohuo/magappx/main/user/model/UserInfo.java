/*
 * Plain bean of profile display strings: head, certPicUrl, medalPicUrl, name, groupIconSrc,
 * groupName, coinName, score and sign. Every field is a String, and getters return what was set,
 * null by default. No field is checked or converted here.
 */
package net.duohuo.magappx.main.user.model;

public class UserInfo {
    private String head;
    private String certPicUrl;
    private String medalPicUrl;
    private String name;
    private String groupIconSrc;
    private String groupName;
    private String coinName;
    /**
     * Score is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String score;
    private String sign;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupIconSrc() {
        return groupIconSrc;
    }

    public void setGroupIconSrc(String groupIconSrc) {
        this.groupIconSrc = groupIconSrc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
