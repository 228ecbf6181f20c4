/*
 * The text reaches the caller only through the static callBack, which must be set before this
 * screen opens. The window itself sets no activity result.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Quick comment box at the bottom of the screen. "发送" hands the text to callBack (type 0, no
 * pictures) and closes; a tap outside the box closes it.
 */
@SchemeName("quickcomment")
public class CommentPostWindow extends MagBaseActivity {

    /**
     * Static, so it outlives each window and stays set after finish. The last handler set is the
     * one the next window calls.
     */
    public static CommentCallBack callBack;

    @Extra
    String hint;

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.comment_post_window);
        final EditText contentV = (EditText) findViewById(R.id.comment_post_content);
        // A null or empty hint leaves the layout's own hint.
        if (!TextUtils.isEmpty(hint)) {
            contentV.setHint(hint);
        }
        findViewById(R.id.comment_post_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.comment_post_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of whitespace counts as empty and gets the toast.
                String content = contentV.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                    return;
                }
                if (callBack != null) {
                    // Only text is delivered: pics and users are empty strings, type is 0 and
                    // there is no Pic.
                    callBack.onCommentSuccess(content, "", "", 0, null);
                }
                // Closes even when no callback is set; the text is then dropped.
                finish();
            }
        });
    }
}
