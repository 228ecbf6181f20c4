/*
 * Extra detail data for a post: whether sharing is open, red packet data kept as raw JSON, and a
 * single share entry of the ShareInfo type that ShowItem holds as a list.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;

public class ShowDetail {
    private boolean openShare;
    private JSONObject red_packet;
    private ShowItem.ShareInfo sharedata;

    public boolean isOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public JSONObject getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(JSONObject red_packet) {
        this.red_packet = red_packet;
    }

    public ShowItem.ShareInfo getSharedata() {
        return sharedata;
    }

    public void setSharedata(ShowItem.ShareInfo sharedata) {
        this.sharedata = sharedata;
    }
}
