package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * Opens the circle management page for a user's content.
 */
public class ManageComp {

    public static void manageShow(Context context, String userId) {
        UrlScheme.toUrl(context, API.Common.wapManage + "?user_id=" + userId);
    }
}
