/*
 * Sets up the views and the prepared listener first, then fetches the post detail by id. Only when
 * that request succeeds are the poster and video URI filled in and playback started. On failure
 * the server message is toasted and the page stays without video.
 */
package net.duohuo.magappx.video.videoplay;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Plays the video of the post "contentId", read from the post's detail, showing its first
 * picture until playback starts.
 */
public class VideoPlayActivity extends MagBaseActivity {
    @Extra
    String contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_pic_activity);
        setTitle("视频");
        final FrescoImageView posterV = (FrescoImageView) findViewById(R.id.video_pic_poster);
        final VideoView videoV = (VideoView) findViewById(R.id.video_pic_view);
        // Registered before the request returns, so it is ready whenever setVideoURI triggers
        // preparation.
        videoV.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                posterV.setVisibility(View.GONE);
            }
        });
        Net net = Net.url(API.Show.contentView);
        net.param("id", contentId);
        // Asynchronous; the callback updates the views.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                JSONArray pics = result.getData().getJSONArray("pics");
                // Uses the first picture's url, or null when "pics" is absent or empty.
                posterV.loadView(pics == null || pics.isEmpty() ? null : pics.getJSONObject(0).getString("url"), R.color.image_def);
                // Playback starts right away, and the poster hides once the player is prepared.
                videoV.setVideoURI(Uri.parse(result.getData().getString("videoUrl")));
                videoV.start();
            }
        });
    }
}
