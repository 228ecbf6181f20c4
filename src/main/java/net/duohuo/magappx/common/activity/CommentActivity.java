/*
 * A comment-writing screen. The navigator's action text sends the typed text in one POST, along
 * with the upload line's picture ids when a pictures key is set. Sending waits until every picture
 * has finished uploading. Picture results reach the upload line through onActivityResult.
 */
package net.duohuo.magappx.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * Writes a comment and posts it to postUrl: the text under contentKey and, where picsKey is
 * given, the picture aids under picsKey. Returns RESULT_OK once posted.
 */
@SchemeName("comment")
public class CommentActivity extends MagBaseActivity {
    @Extra
    String postUrl;
    @Extra(def = "content")
    String contentKey;
    @Extra
    String picsKey;
    @Extra
    String hint;

    EditText contentV;
    PicUploadLine picsV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity);
        setTitle("评论");
        contentV = (EditText) findViewById(R.id.content);
        contentV.setHint(hint);
        picsV = (PicUploadLine) findViewById(R.id.picuploadlayout);
        // Without a picsKey the upload line is hidden and post() sends no picture parameter, so
        // these two checks must stay in step.
        picsV.setVisibility(TextUtils.isEmpty(picsKey) ? View.GONE : View.VISIBLE);
        getNavigator().setActionText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    private void post() {
        // Sending is blocked while a picture upload is still running, so the picture ids sent are
        // complete; the user taps send again later.
        if (!picsV.isUploaded()) {
            showToast("图片上传中…请稍后");
            return;
        }
        Net net = Net.url(postUrl);
        net.param(contentKey, contentV.getText().toString());
        if (!TextUtils.isEmpty(picsKey)) {
            net.param(picsKey, picsV.getPicAids());
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The server message is shown for both outcomes, but only success closes the
                // screen, so a failed post keeps the typed text for another try.
                showToast(result.msg());
                if (result.success()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs after the base class, which forwards the result to the share SDK, so the
        // picture upload line also receives the results of screens it opened.
        picsV.onActivityResult(requestCode, resultCode, data);
    }
}
