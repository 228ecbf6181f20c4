/*
 * Post data bound by UserHomeItemDataView, which reads pics, title, forumName, videoUrl, click,
 * commentCount, applaudCount, createTimeStr and link. The id, tid, type, flag and share fields are
 * only carried through getters and setters. Getters return the fields as stored, with no defaults,
 * so null handling is left to callers.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

public class FriendDynamicBean {
    /**
     * Public and unguarded; it may be null, which UserHomeItemDataView treats as no pictures.
     */
    public List<Pic> pics;
    private String id;
    private String tid;
    private String type;
    private String link;
    private String title;
    private String forumName;
    private String videoUrl;
    /**
     * Read count held as text, not a number; the view shows it unchanged, or "0阅读" when empty.
     */
    private String click;
    /**
     * A boxed Integer, so a missing value stays null and the view maps it to 0. applaudCount below
     * is a primitive and defaults to 0.
     */
    private Integer commentCount;
    private int applaudCount;
    private boolean is_applaud;
    private boolean top;
    /**
     * Already formatted time text, shown as is.
     */
    private String createTimeStr;
    private String shareLinkurl;
    private String sharepicurl;
    private String shareDes;
    private String shareTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean is_applaud() {
        return is_applaud;
    }

    public void setIs_applaud(boolean is_applaud) {
        this.is_applaud = is_applaud;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getShareLinkurl() {
        return shareLinkurl;
    }

    public void setShareLinkurl(String shareLinkurl) {
        this.shareLinkurl = shareLinkurl;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
