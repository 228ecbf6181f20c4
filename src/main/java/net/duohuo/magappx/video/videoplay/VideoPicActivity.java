/*
 * Loads the poster first, then points the VideoView at the URL and starts it. The prepared
 * callback hides the poster so that the video replaces it.
 */
package net.duohuo.magappx.video.videoplay;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Plays the video "url", showing its cover "urlPic" until playback starts.
 */
public class VideoPicActivity extends MagBaseActivity {

    @Extra
    String url;
    @Extra
    String urlPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_pic_activity);
        setTitle("视频");
        final FrescoImageView posterV = (FrescoImageView) findViewById(R.id.video_pic_poster);
        posterV.loadView(urlPic, R.color.image_def);
        VideoView videoV = (VideoView) findViewById(R.id.video_pic_view);
        // Set before the URI so the callback is already in place when preparation finishes.
        videoV.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                posterV.setVisibility(View.GONE);
            }
        });
        // A missing extra becomes an empty string instead of reaching Uri.parse as null.
        videoV.setVideoURI(Uri.parse(url == null ? "" : url));
        videoV.start();
    }
}
