/*
 * Previews a chosen video and returns it to the caller, either as it is or after compressing it.
 * The path arrives in the launching intent and feeds the thumbnail, the VideoView and a
 * PLShortVideoTranscoder. The radio button flips check, which decides in completeClick whether the
 * file is sent directly or first transcoded, with TranscodeSaveListener and its runnables
 * finishing the compressed path. The trim button defers to VideoTrimActivity, whose result is
 * passed straight back. Every route that succeeds puts result, duration and mediatype on the
 * launching intent and finishes with RESULT_OK.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

public class VideoTranscodeActivity extends MagBaseActivity {

    /**
     * Replaced in onCreate by the intent extra, which may be null; completeClick returns early
     * when it is null or empty.
     */
    String videoPath = "";

    @BindView(R.id.navigator_bar)
    View navigatorBarV;
    @BindView(R.id.navi_back_text)
    View naviBackTextV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;

    /**
     * check starts false, meaning the video will be compressed; true means the original file is
     * returned.
     */
    private boolean isChecked = true, check;
    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;

    /**
     * The transcoder and the dialog are package-visible because the listener's runnables reach
     * them through the activity.
     */
    PLShortVideoTranscoder mShortVideoTranscoder;
    CustomProgressDialog mProcessingDialog;
    private PLMediaFile mMediaFile;
    /**
     * Supplies videoSize, the upper limit in megabytes that both the original and the compressed
     * file are checked against.
     */
    SiteConfig config = Ioc.get(SiteConfig.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On Lollipop and later the translucent flag set just above is cleared again, and the
        // layout draws under a solid #333333 status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
        setContentView(R.layout.video_transcode_activity);
        navigatorBarV.setBackgroundResource(R.color.shenghei);

        naviBackTextV.setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);

        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));
        mPreview.setVideoPath(videoPath);
        // When playback reaches the end, stop pauses the video and shows the play button again.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        // The transcoder writes its output to Config.TRANSCODE_FILE_PATH.
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, Config.TRANSCODE_FILE_PATH);
        mProcessingDialog = new CustomProgressDialog(this, "压缩中...");
        // Cancelling the dialog, for example with the back key, stops the running transcode.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });
        mMediaFile = new PLMediaFile(videoPath);
    }

    /**
     * Returns the file's length in megabytes (bytes / 1024 / 1024), so 5,242,880 bytes gives 5.0.
     * A missing path, a directory or an I/O error shows a "file error" toast and returns 0. The
     * finally block closes the channel on every path.
     */
    public double getSize(String path) {
        FileChannel fc = null;
        try {
            File f = new File(path);
            if (f.exists() && f.isFile()) {
                FileInputStream fis = new FileInputStream(f);
                fc = fis.getChannel();
                double size = fc.size();
                size /= 1024;
                size /= 1024;

                return size;
            } else {
                showToast("文件错误");
                return 0;
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
            return 0;
        } catch (IOException e) {
            e.getMessage();
            showToast("文件错误");
            return 0;
        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.getMessage();
                    showToast("文件错误");
                }
            }
        }
    }


    /**
     * @param v     浮点数
     * @param scale 小数点后的位数
     * @return 四舍五入后的结果
     */
    public String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(v);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(v);
    }


    /**
     * Both guards skip the call when the preview view has been unbound.
     */
    private void play() {
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    private void stop() {
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.video_trim)
    public void video_trimClick() {
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        startActivityForResult(intent, IntentUtils.code_video_edit, null);
    }

    @OnClick(R.id.video_play)
    public void videoPlayClick() {
        // The thumbnail is hidden for good, so after stop the paused frame stays in view rather
        // than the thumbnail.
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    @OnClick(R.id.radioButton_male)
    public void radioButton_maleClick() {
        check = !check;
        radioButton.setChecked(check);
        if (check) {
            radioButton.setText("原视频(" + roundByScale(getSize(videoPath), 2) + "M" + ")");
        } else {
            radioButton.setText("原视频");
        }

    }

    @OnClick(R.id.complete)
    public void completeClick() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Closes any dialog still showing before the choice below opens it again or finishes.
        mProcessingDialog.dismiss();
        // Unless "原视频" is chosen, the video is compressed first and SuccessRunnable returns it.
        if (!check) {
            mProcessingDialog.show();
            // Encodes at 544 by 960 with a bitrate of 1000 * 1000; the listener receives progress,
            // success, failure and cancel.
            mShortVideoTranscoder.transcode(544, 960, 1000 * 1000, new TranscodeSaveListener(this));
            return;
        }
        // The original file must be within config.videoSize megabytes; otherwise only a toast is
        // shown and nothing is returned.
        if (getSize(videoPath) > config.videoSize) {
            showToast("该视频尺寸太大，视频大小要小于" + config.videoSize + "M");
        } else {
            JSONArray array = new JSONArray();
            array.add(videoPath);
            Intent intent = getIntent();
            intent.putExtra("result", array.toJSONString());
            intent.putExtra("duration", mShortVideoTranscoder.getSrcDurationMs() / 1000 + "");
            intent.putExtra("mediatype", 2);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of trimming, leaves this screen
        // open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentUtils.code_video_edit) {
            Intent intent = getIntent();

            // The trimmed video's result and duration strings are forwarded unchanged, with the
            // same mediatype as the other routes.
            intent.putExtra("result", data.getStringExtra("result"));
            intent.putExtra("duration", data.getStringExtra("duration"));
            intent.putExtra("mediatype", 2);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PLMediaFile that onCreate opened on the same path.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }
}
