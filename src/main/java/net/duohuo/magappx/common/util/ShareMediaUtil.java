package net.duohuo.magappx.common.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaUtil {

    /**
     * True for the outside platforms shared to through the Umeng SDK.
     */
    public static boolean isUmengMedia(SHARE_MEDIA media) {
        if (media == null) {
            return false;
        }
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case QQ:
            case QZONE:
            case SINA:
                return true;
            default:
                return false;
        }
    }
}
