/*
 * Share settings built with a fluent Builder. newBuilder makes a Builder that owns one
 * ShareConfig. Each setter writes straight into that config and returns the Builder. build hands
 * back that same instance, and readers such as the share sheet then use only the getters.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A share with its context: type (0 normal, 2 content of a circle), the content id, the circle,
 * the red packet offered for sharing and the platforms offered.
 */
public class ShareConfig {
    /**
     * Lists the five offered platforms in a fixed order. The share sheet finds each platform's
     * label by its index here, so this order must match that label list.
     */
    public static final SHARE_MEDIA[] plats = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};

    private Share share;
    private int type;
    private String typeValue;
    private String circleId;
    private JSONObject redPacket;
    /**
     * Starts empty; getPlatItems returns this list itself, not a copy.
     */
    private List<SHARE_MEDIA> platItems = new ArrayList<>();

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Share getShare() {
        return share;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getCircleId() {
        return circleId;
    }

    public JSONObject getRedPacket() {
        return redPacket;
    }

    public List<SHARE_MEDIA> getPlatItems() {
        return platItems;
    }

    public static class Builder {
        private ShareConfig config = new ShareConfig();

        Builder(Context context) {
        }

        public Builder setShare(Share share) {
            config.share = share;
            return this;
        }

        public Builder setType(int type) {
            config.type = type;
            return this;
        }

        public Builder setTypeValue(String typeValue) {
            config.typeValue = typeValue;
            return this;
        }

        public Builder setCircleId(String circleId) {
            config.circleId = circleId;
            return this;
        }

        public Builder setRedPacket(JSONObject redPacket) {
            config.redPacket = redPacket;
            return this;
        }

        /**
         * Adds items in call order and keeps duplicates, so calling this twice with WEIXIN lists
         * WEIXIN twice.
         */
        public Builder appendPlatItems(SHARE_MEDIA... items) {
            config.platItems.addAll(Arrays.asList(items));
            return this;
        }

        /**
         * Returns the Builder's own instance, so setters called after build still change the built
         * config.
         */
        public ShareConfig build() {
            return config;
        }
    }
}
