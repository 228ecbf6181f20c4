/*
 * Composes a text-and-picture post for one circle and sends it. The navigator's publish action
 * calls post(), which refuses to send while the PicUploadLine is still uploading. It then posts
 * circle_id, the text and the picture ids from getPicAids. On success it fires the show_post
 * event, sets RESULT_OK and closes. Every activity result is forwarded to the picture line.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * Writes a post (text, pictures) in the circle circle_id and publishes it; fires "show_post" once
 * published.
 */
@SchemeName("showPost")
public class ShowPostActivity extends MagBaseActivity {
    @Extra
    String circle_id;
    @Extra
    String circleTitle;

    EditText contentV;
    PicUploadLine picsV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity);
        // Falls back to a generic publish title when the circleTitle extra is null or empty.
        setTitle(TextUtils.isEmpty(circleTitle) ? "发布" : circleTitle);
        contentV = (EditText) findViewById(R.id.content);
        picsV = (PicUploadLine) findViewById(R.id.picuploadlayout);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    private void post() {
        // Nothing is sent until every picture is uploaded. The user gets a toast and can press
        // publish again.
        if (!picsV.isUploaded()) {
            showToast("图片上传中…请稍后");
            return;
        }
        Net net = Net.url(API.Show.show_post);
        net.param("circle_id", circle_id);
        net.param("content", contentV.getText().toString());
        net.param("pics", picsV.getPicAids());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The server message is shown on both success and failure; only success closes the
                // screen.
                showToast(result.msg());
                if (result.success()) {
                    // Listeners on the event bus get show_post before this screen sets its result
                    // and finishes.
                    Ioc.get(EventBus.class).fireEvent(API.Event.show_post);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picsV.onActivityResult(requestCode, resultCode, data);
    }
}
