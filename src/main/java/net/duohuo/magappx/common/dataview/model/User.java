/*
 * Plain bean for a user: String id, name, head, certPicUrl and level, plus an int sex. It has no
 * logic, so its getters return what its setters stored.
 */
package net.duohuo.magappx.common.dataview.model;

public class User {
    private String id;
    private String name;
    private String head;
    private String certPicUrl;
    /**
     * sex is an int that reads as 0 until set, while level is kept as a String.
     */
    private int sex;
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
