/*
 * Extends the nearby-user item with a sign text and a follow flag, both read by the fans list row.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.NearByUserItem;

public class FansData extends NearByUserItem {
    private String sign;
    /**
     * Flipped by the row's follow button only after the server accepts the change; it then drives
     * the button's label and style.
     */
    private boolean is_follow;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}
