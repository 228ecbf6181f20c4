/*
 * Recording time is tracked with wall-clock timestamps: each paused section's length goes into
 * sections, and while recording the live one is added from sectionStart. A 100 ms tick on the
 * main-thread handler refreshes the ring and the time text; at 15 s it stops and jumps to the
 * preview. A second runnable, stepping every 1 s, drives the countdown before a section starts.
 * The flash, camera, beauty, filter and speed controls change only their own flags and labels, and
 * flash and camera together decide whether the white backdrop shows during a section. The
 * preview's result is forwarded to this screen's caller.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.VideoTranscodeActivity;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Short-video recorder: records in sections (tap to start, tap to pause) up to 15 s, with flash,
 * camera, beauty, filter, speed and a 3 s countdown, then hands the joined clip to the preview
 * screen and returns its result. The camera itself is the device's; the preview stays empty here.
 */
@SchemeName("seniorShortVideo")
public class ShotVideoActivity extends MagBaseActivity {

    /**
     * Cap on the summed section lengths in ms; reaching it stops recording and opens the preview.
     */
    private static final long MAX_DURATION = 15000;

    /**
     * Shortest total, in ms, that concatClick accepts.
     */
    private static final long MIN_DURATION = 3000;

    private static final int REQUEST_PREVIEW = 1;

    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.bg_view_white)
    View bgViewWhite;
    @BindView(R.id.top_item)
    View topItemV;
    @BindView(R.id.top_item_right)
    View topItemRightV;
    @BindView(R.id.close)
    View closev;
    @BindView(R.id.flash_lamp)
    View mSwitchFlashBtn;
    @BindView(R.id.flash_lamp_text)
    TextView flashLampTextV;
    @BindView(R.id.rotate_text)
    TextView rotateTextV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.beauty_icon)
    ImageView beautyIconV;
    @BindView(R.id.beauty_text)
    TextView beautyTextV;
    @BindView(R.id.filter_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.count_down_img)
    ImageView countDownImgV;
    @BindView(R.id.count_down_text)
    TextView countDownTextV;
    @BindView(R.id.count_down_view)
    View countDownViewV;
    @BindView(R.id.time_view)
    View timeviewV;
    @BindView(net.duohuo.core.R.id.time)
    TextView countDowntimeV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.ll_speed)
    View allSpeedV;
    @BindView(R.id.super_slow_speed_text)
    TextView superSlowSpeedV;
    @BindView(R.id.slow_speed_text)
    TextView slowSpeedV;
    @BindView(R.id.normal_speed_text)
    TextView normalSpeedV;
    @BindView(R.id.fast_speed_text)
    TextView fastSlowSpeedV;
    @BindView(R.id.super_fast_speed_text)
    TextView superfastSlowSpeedV;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.rl_button)
    View rlView;
    @BindView(R.id.video_camera_slider)
    View rlbuttonV;
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.video_shot_icon_suspend)
    View videoShotIconSuspendV;
    @BindView(R.id.video_shot_icon)
    ImageView videoShotIconV;
    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;
    @BindView(R.id.shot_time)
    TextView shotTimeV;
    @BindView(R.id.delete_video)
    View mDeleteBtn;
    @BindView(R.id.concat)
    ImageView mConcatBtn;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.short_red)
    int short_red;

    /**
     * Main-looper handler shared by both runnables, so all their view changes run on the UI thread
     * and onDestroy can cancel both at once.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Length in ms of each finished section, oldest first; delete drops the last one.
     */
    final List<Long> sections = new ArrayList<>();

    /**
     * Wall-clock start of the current section, meaningful only while recording is true.
     */
    long sectionStart;

    boolean recording;

    boolean flashOn;

    boolean frontCamera;

    boolean beautyOn;

    boolean filterOn;

    /**
     * Seconds left to show, counted down by countDownTick and reset to 3 each time a countdown
     * starts.
     */
    int countDown;

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showDuration();
            // At the cap, the running section is closed before concatClick so its length is in
            // sections. The total is then at least 15 s, so concatClick's 3 s check passes.
            if (recordedDuration() >= MAX_DURATION) {
                stopSection();
                concatClick();
            } else {
                // Re-posts itself every 100 ms until a stop removes it.
                handler.postDelayed(this, 100);
            }
        }
    };

    final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            // Checked before decrementing: starting at 3, it shows 3, 2 and 1 a second apart, then
            // starts the section one second after showing 1.
            if (countDown == 0) {
                timeviewV.setVisibility(View.GONE);
                startSection();
                return;
            }
            countDowntimeV.setText(String.valueOf(countDown--));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_video);
        setSwipeBackEnable(false);
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event, ACTION_DOWN included, lets this listener receive
                // the later ACTION_UP that places the focus frame.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mFocusIndicator.focusAt(event.getX(), event.getY());
                }
                return true;
            }
        });
        // Marks the normal speed label as the starting choice.
        onSpeedClicked(findViewById(R.id.normal_speed));
        showDuration();
    }

    private long recordedDuration() {
        // While recording, the live section counts too: sections of 4000 and 3000 ms plus 2500 ms
        // running give 9500.
        long total = recording ? System.currentTimeMillis() - sectionStart : 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    private void showDuration() {
        long total = recordedDuration();
        // Percent of the 15 s cap: 7500 ms gives 50, and the bar clamps anything past 100.
        progressBar.setProgress((int) (total * 100 / MAX_DURATION));
        shotTimeV.setText(String.format("%.1fs", total / 1000f));
        // Delete and concat show only between sections, and only once at least one section exists.
        boolean hasSections = !sections.isEmpty() && !recording;
        mDeleteBtn.setVisibility(hasSections ? View.VISIBLE : View.GONE);
        mConcatBtn.setVisibility(hasSections ? View.VISIBLE : View.GONE);
    }

    private void startSection() {
        // Cancels a pending countdown, so a shutter tap mid-countdown starts now and the countdown
        // can't start a second section later.
        handler.removeCallbacks(countDownTick);
        timeviewV.setVisibility(View.GONE);
        recording = true;
        sectionStart = System.currentTimeMillis();
        videoCameraTip.setVisibility(View.GONE);
        topItemV.setVisibility(View.INVISIBLE);
        topItemRightV.setVisibility(View.INVISIBLE);
        rightItemV.setVisibility(View.INVISIBLE);
        allSpeedV.setVisibility(View.INVISIBLE);
        // The white backdrop shows only when the front camera and flash are both on.
        bgViewWhite.setVisibility(frontCamera && flashOn ? View.VISIBLE : View.GONE);
        videoShotIconV.setSelected(true);
        handler.post(tick);
    }

    private void stopSection() {
        handler.removeCallbacks(tick);
        // Stores this section's elapsed ms; tick was removed just before, so the total can't move
        // on afterwards.
        sections.add(System.currentTimeMillis() - sectionStart);
        recording = false;
        topItemV.setVisibility(View.VISIBLE);
        topItemRightV.setVisibility(View.VISIBLE);
        rightItemV.setVisibility(View.VISIBLE);
        allSpeedV.setVisibility(View.VISIBLE);
        bgViewWhite.setVisibility(View.GONE);
        videoShotIconV.setSelected(false);
        showDuration();
    }

    @OnClick(R.id.video_shot_icon_suspend)
    public void videoShotIconSuspendClick() {
        if (recording) {
            stopSection();
        } else if (recordedDuration() < MAX_DURATION) {
            startSection();
        }
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        // Ignored while recording, so only a finished section can be removed.
        if (!recording && !sections.isEmpty()) {
            sections.remove(sections.size() - 1);
            showDuration();
        }
    }

    /**
     * Joins the sections and opens the preview, whose result is passed back to the caller.
     */
    @OnClick(R.id.concat)
    public void concatClick() {
        // A total under 3 s, such as a single 2.4 s section, shows a toast and stays on this
        // screen.
        if (recordedDuration() < MIN_DURATION) {
            showToast("录制时间不能少于3秒");
            return;
        }
        Intent intent = new Intent(this, VideoTranscodeActivity.class);
        intent.putExtra("key_video_editer_path", new File(getCacheDir(), "shot_video.mp4").getPath());
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled preview leaves the sections in place so recording can go on.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.flash_lamp)
    public void onClickSwitchFlash(View view) {
        flashOn = !flashOn;
        mSwitchFlashBtn.setSelected(flashOn);
        flashLampTextV.setText(flashOn ? "闪光灯开" : "闪光灯关");
    }

    @OnClick(R.id.rotate)
    public void onClickSwitchCamera(View view) {
        frontCamera = !frontCamera;
        rotateTextV.setText(frontCamera ? "前置" : "后置");
    }

    @OnClick({R.id.beauty_icon, R.id.beauty_text})
    public void onClickBeauty(View view) {
        beautyOn = !beautyOn;
        beautyIconV.setSelected(beautyOn);
        beautyTextV.setTextColor(beautyOn ? short_red : white);
    }

    @OnClick({R.id.filter_icon, R.id.filter_text})
    public void onClickFilter(View view) {
        filterOn = !filterOn;
        filterIconV.setSelected(filterOn);
        filterTextV.setTextColor(filterOn ? short_red : white);
    }

    @OnClick({R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed})
    public void onSpeedClicked(View view) {
        int[] ids = {R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed};
        TextView[] texts = {superSlowSpeedV, slowSpeedV, normalSpeedV, fastSlowSpeedV, superfastSlowSpeedV};
        for (int i = 0; i < ids.length; i++) {
            // Only the label whose id matches the tapped view turns red; the rest turn white.
            texts[i].setTextColor(ids[i] == view.getId() ? short_red : white);
        }
    }

    @OnClick(R.id.count_down)
    public void countDownClick() {
        countDownViewV.setVisibility(countDownViewV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts recording after a 3 s countdown.
     */
    @OnClick(R.id.count_down_btn_view)
    public void countDownViewClick() {
        countDownViewV.setVisibility(View.GONE);
        // The panel closes either way, but no countdown starts while recording or once the cap is
        // reached.
        if (recording || recordedDuration() >= MAX_DURATION) {
            return;
        }
        countDown = 3;
        timeviewV.setVisibility(View.VISIBLE);
        handler.post(countDownTick);
    }

    @OnClick(R.id.close)
    public void closeClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending tick and countdown posts so neither touches views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
