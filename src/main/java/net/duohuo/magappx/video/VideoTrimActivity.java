/*
 * Reads the clip's length with MediaMetadataRetriever and shows the path with whole seconds on a
 * plain page. The length is read once in onCreate and captured by the handler for the navigator's
 * 完成 action, which returns the unchanged path.
 */
package net.duohuo.magappx.video;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows the clip and returns it whole: "result" is a JSON array holding its path and "duration"
 * its length in seconds, as text.
 */
public class VideoTrimActivity extends MagBaseActivity {

    @Extra(name = "key_video_editer_path")
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_page);
        setTitle("视频剪辑");
        // Stays 0 if the source can't be opened or has no duration entry, because a null metadata
        // value makes parseLong throw and the catch swallows it.
        long durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
        } finally {
            try {
                // Released in finally so the retriever is freed on failure too, and any release
                // error is ignored.
                retriever.release();
            } catch (Exception e) {
            }
        }
        // Whole seconds, truncated: 5999 ms gives 5.
        final long duration = durationMs / 1000;
        ((TextView) findViewById(R.id.scheme_target_text)).setText(videoPath + "\n" + duration + "秒");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray array = new JSONArray();
                array.add(videoPath);
                Intent intent = new Intent();
                intent.putExtra("result", array.toJSONString());
                intent.putExtra("duration", duration + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
