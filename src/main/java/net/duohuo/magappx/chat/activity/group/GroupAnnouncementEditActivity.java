/*
 * Fills an EditText with the passed announcement. The 发布 (publish) action posts the box's text
 * untrimmed, with "groupid", to API.Chat.groupAnnouncementSend. On success the toast reads 发布成功,
 * the event fires and the screen closes; otherwise the server message is shown.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Publishes a new announcement of the chat group "group_id", starting from "group_announcement";
 * once published, "announcementSend" carries it to the group detail.
 */
@SchemeName("announcementEdit")
public class GroupAnnouncementEditActivity extends MagBaseActivity {
    @Extra
    String group_id;
    @Extra
    String group_announcement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_edit);
        setTitle("编辑群公告");
        final EditText contentV = (EditText) findViewById(R.id.content);
        contentV.setText(group_announcement);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the posted text and the broadcast text are
                // whatever the box holds at that moment.
                final String announcement = contentV.getText().toString();
                Net net = Net.url(API.Chat.groupAnnouncementSend);
                net.param("groupid", group_id);
                net.param("announcement", announcement);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        showToast(result.success() ? "发布成功" : result.msg());
                        if (result.success()) {
                            // The event carries the same string that was posted, so listeners get
                            // the new text without fetching it again.
                            Ioc.get(EventBus.class).fireEvent(API.Event.announcementSend, announcement);
                            // On failure the page stays open with the text still in the box, so
                            // publishing can be tried again.
                            finish();
                        }
                    }
                });
            }
        });
    }
}
