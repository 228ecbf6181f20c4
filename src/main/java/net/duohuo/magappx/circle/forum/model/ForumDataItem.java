/*
 * Holds one forum thread as a fastjson bean: author, title and description, link, pictures, thread
 * id and like state. The getter and setter names define the JSON property names, so group_ico_src
 * keeps its underscore when read and when written. Nested PicsData describes each picture, and
 * getTitleSpannable derives display text from the title.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ForumDataItem {
    private String userId;
    private String userHead;
    private String userName;
    private String group_ico_src;
    private String lastpost;
    private String title;
    private String des;
    private String click;
    private String link;
    /**
     * Stays null when the JSON has no pics key, so check it before reading its size or first
     * entry.
     */
    private List<PicsData> pics;
    private String tid;
    private boolean applaud;
    /**
     * A primitive, so a missing count reads as 0, just as a missing applaud reads as false.
     */
    private int applaudCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public void setPics(List<PicsData> pics) {
        this.pics = pics;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    /**
     * Excluded from serialization, so writing this bean to JSON emits no titleSpannable key. The
     * spans are rebuilt from title on every call, so they follow setTitle.
     */
    @JSONField(serialize = false)
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseTopicLink(title);
    }

    /**
     * One pics entry with its tburl and videoUrl strings; both stay null when absent.
     */
    public static class PicsData {
        private String tburl;
        private String videoUrl;

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
