/*
 * Model of one circle post, filled from JSON and read by the card and picture views. Besides plain
 * accessors, it keeps the viewer's own entry in the liker list in step with likes. addMyApplaud
 * puts a user built from UserPreference at the front, and cancelMyApplaud removes each entry with
 * the same id. Neither method touches the applaud flag or count, so callers set those separately.
 * The show_item key maps to a nested list of the same type.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.ArrayList;
import java.util.List;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowItem {
    private String id;
    private User user;
    private String createTimeStr;
    private String content;
    private List<Pic> pics;
    private String videoUrl;
    /**
     * Comments kept as raw JSON; the card reads the name and content keys from each one.
     */
    private List<JSONObject> commentList;
    private boolean applaud;
    private int applaudCount;
    private List<User> applaudList;
    private List<ShareInfo> sharedata;
    private List<WetherFallyItem> wetherFallyItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<JSONObject> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<JSONObject> commentList) {
        this.commentList = commentList;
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

    public List<User> getApplaudList() {
        return applaudList;
    }

    public void setApplaudList(List<User> applaudList) {
        this.applaudList = applaudList;
    }

    public List<ShareInfo> getSharedata() {
        return sharedata;
    }

    public void setSharedata(List<ShareInfo> sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * Mapped to the show_item key instead of the property name, for both reading and writing.
     */
    @JSONField(name = "show_item")
    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    @JSONField(name = "show_item")
    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
    }
    /**
     * Rebuilt from content on every call and left out of serialization, so it never appears in
     * output JSON.
     */
    @JSONField(serialize = false)
    public CharSequence getContentSpannable() {
        return TextFaceUtil.parseTopicLink(content);
    }

    /**
     * The new entry carries only id, name and head; the numeric user id is turned into text so
     * cancelMyApplaud can compare it with equals.
     */
    public void addMyApplaud() {
        UserPreference preference = Ioc.get(UserPreference.class);
        User me = new User();
        me.setId(String.valueOf(preference.getUserId()));
        me.setName(preference.getName());
        me.setHead(preference.getHead());
        // The list is created on first use, so a post with no likers can still take the first one.
        if (applaudList == null) {
            applaudList = new ArrayList<>();
        }
        // Each call adds another entry, even when the user is already in the list.
        applaudList.add(0, me);
    }

    public void cancelMyApplaud() {
        if (applaudList == null) {
            return;
        }
        String myId = String.valueOf(Ioc.get(UserPreference.class).getUserId());
        // Walks backward so removing an index does not skip the next entry, and each matching
        // entry is removed, not only the first.
        for (int i = applaudList.size() - 1; i >= 0; i--) {
            if (myId.equals(applaudList.get(i).getId())) {
                applaudList.remove(i);
            }
        }
    }

    /**
     * One share target with title, description, picture URL and link URL; the card shares only the
     * first entry of the list.
     */
    public static class ShareInfo {
        private String title;
        private String des;
        private String picurl;
        private String linkurl;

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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }

    /**
     * Element type of the show_item list, with every ShowItem field.
     */
    public static class WetherFallyItem extends ShowItem {
    }
}
