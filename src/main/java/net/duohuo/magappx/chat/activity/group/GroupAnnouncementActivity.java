/*
 * Loads the group's announcement with one GET to API.Chat.groupContent, using the param "groupid",
 * and shows it in the scheme_target_text view. The reply's data also says whether the viewer is
 * the master or a manager, and only then is the navigator action set, so other viewers get a
 * read-only page. The edit action opens the announcementEdit scheme with the current text and
 * closes this page.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The announcement of the chat group "group_id"; its master and managers get 编辑, which hands
 * over to the editor.
 */
@SchemeName("groupAnnouncement")
public class GroupAnnouncementActivity extends MagBaseActivity {
    @Extra
    String group_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_page);
        setTitle("群公告");
        final TextView contentV = (TextView) findViewById(R.id.scheme_target_text);
        Net net = Net.url(API.Chat.groupContent);
        net.param("groupid", group_id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the server message is shown as a toast and the text view keeps its
                // layout default.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                final JSONObject data = result.getData();
                // A null or empty announcement shows 暂无公告 (no announcement yet) instead.
                contentV.setText(TextUtils.isEmpty(data.getString("announcement")) ? "暂无公告" : data.getString("announcement"));
                // fastjson's getBooleanValue yields false for a missing key, so a reply without
                // either flag gives no edit action.
                if (data.getBooleanValue("is_master") || data.getBooleanValue("is_manager")) {
                    getNavigator().setActionText("编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlSchemeProxy.announcementEdit(getActivity()).group_id(group_id).group_announcement(data.getString("announcement")).go();
                            // Finishing here means that leaving the editor does not return to this
                            // page's old text.
                            finish();
                        }
                    });
                }
            }
        });
    }
}
