package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.API;

/**
 * Reports a user: the reason is typed on the simple edit page, which posts it to the report
 * endpoint with type 1 (user).
 */
public class ReportComp {
    private Context context;
    private String id;

    public ReportComp(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public void reportUser(String userId) {
        JSONObject object = new JSONObject();
        object.put("type_value", "{\"id\":" + JSONObject.toJSONString(id) + "}");
        object.put("toUserId", userId);
        object.put("type", 1);
        UrlSchemeProxy.simple_edit(context)
                .contentKey("des")
                .title("举报用户")
                .url(API.Common.report)
                .commonJsonStr(object.toString())
                .go();
    }
}
