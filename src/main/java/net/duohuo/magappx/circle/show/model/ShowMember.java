/*
 * Member entry that extends ForumMemberItem with one more field, a certification picture URL, and
 * its accessors.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.circle.forum.model.ForumMemberItem;

public class ShowMember extends ForumMemberItem {
    private String certPicUrl;

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
