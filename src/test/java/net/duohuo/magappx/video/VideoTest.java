/*
 * Drives the short-video flow: recording screen, compress-or-keep screen, and the circle video
 * tab. Instead of a camera, clip writes a file of chosen size at the cache path the recording
 * screen hands on, so size labels and limits can be tested. tap advances the main looper before
 * and after each click so posted UI work runs in order. record makes a recording long enough to
 * pass the three-second minimum and returns the transcode screen it opens.
 */
package net.duohuo.magappx.video;

import android.os.Looper;
import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.MagTestFragment2;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppTest {
    private static void tap(View v) {
        // Runs main-looper tasks due within the next 50 ms so delayed UI updates land around the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }


    /**
     * setLength gives the file its size without writing content; each call replaces the previous
     * clip at the same path. For example, 262144 bytes is 0.25 of 1048576, shown as 0.25M.
     */
    private static File clip(Activity a, long bytes) throws Exception {
        File f = new File(a.getCacheDir(), "shot_video.mp4");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(bytes);
        }
        return f;
    }

    private VideoTranscodeActivity record(ShotVideoActivity shot) throws Exception {
        tap(shot.findViewById(R.id.video_shot_icon_suspend));
        // A real sleep is used so the recording lasts just over 3 s; the quick start and stop in
        // the first test is refused with the minimum-time toast.
        Thread.sleep(3100);
        tap(shot.findViewById(R.id.video_shot_icon_suspend));
        tap(shot.findViewById(R.id.concat));
        return (VideoTranscodeActivity) Harness.follow(shot);
    }

    @Test
    public void shotVideoIsCompressedAndHandedBack() throws Exception {
        ShotVideoActivity shot = open("ycjt://seniorShortVideo");
        clip(shot, 262144);
        tap(shot.findViewById(R.id.video_shot_icon_suspend));
        tap(shot.findViewById(R.id.video_shot_icon_suspend));
        tap(shot.findViewById(R.id.concat));
        assertEquals("录制时间不能少于3秒", toast());

        VideoTranscodeActivity a = record(shot);
        TextView original = a.findViewById(R.id.radioButton_male);
        tap(original);
        // Selecting the original option adds the file size to its label; selecting it again goes
        // back to compressing.
        assertEquals("原视频(0.25M)", original.getText().toString());
        tap(original);
        assertEquals("原视频", original.getText().toString());

        // The output file is removed first so the size check below measures the file written by
        // this run.
        new File(Config.TRANSCODE_FILE_PATH).delete();
        tap(a.findViewById(R.id.complete));
        assertTrue(Harness.waitFor(a::isFinishing));
        assertFalse(a.mProcessingDialog.isShowing());
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        Intent data = s.getResultIntent();
        assertEquals("[\"" + Config.TRANSCODE_FILE_PATH + "\"]", data.getStringExtra("result"));
        // The result lists the compressed file's path as a JSON array, with mediatype 2.
        assertEquals(2, data.getIntExtra("mediatype", 0));
        assertEquals(262144, new File(Config.TRANSCODE_FILE_PATH).length());

        // The shot screen finishes and passes the same result intent on to its caller.
        shadowOf(shot).receiveResult(a.getIntent(), Activity.RESULT_OK, data);
        assertTrue(shot.isFinishing());
        assertEquals(data, shadowOf(shot).getResultIntent());
    }

    @Test
    public void originalVideoSkipsCompressionAndKeepsTheSizeLimit() throws Exception {
        ShotVideoActivity shot = open("ycjt://seniorShortVideo");
        File f = clip(shot, 1048576);
        VideoTranscodeActivity a = record(shot);
        tap(a.findViewById(R.id.radioButton_male));
        tap(a.findViewById(R.id.complete));
        assertTrue(a.isFinishing());
        assertEquals("[\"" + f.getPath() + "\"]", shadowOf(a).getResultIntent().getStringExtra("result"));

        // 51 × 1048576 bytes is 51M, above the 50M limit for keeping the original; concat reopens
        // the transcode screen for the new file.
        clip(shot, 51L * 1048576);
        tap(shot.findViewById(R.id.concat));
        a = (VideoTranscodeActivity) Harness.follow(shot);
        tap(a.findViewById(R.id.radioButton_male));
        tap(a.findViewById(R.id.complete));
        assertFalse(a.isFinishing());
        assertEquals("该视频尺寸太大，视频大小要小于50M", toast());
    }
    @Test
    public void videoTabListsTheCircleVideosAndOpensOne() {
        IndexTabActivity home = launch();
        MagTestFragment2 tab = new MagTestFragment2();
        Bundle args = new Bundle();
        args.putString("circle_id", "1");
        tab.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(Harness.waitFor(() -> tab.getRecycleAdapter().getItemCount() > 0));
        RecyclerView list = tab.getView().findViewById(R.id.list);
        // The RecyclerView is measured and laid out at a fixed size so it creates row views that
        // findViewById can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewById(R.id.content);
        assertEquals("晨跑视频", content.getText().toString());
        // Clicking the row that holds the content text opens the video, whose id is 3.
        tap((View) content.getParent());
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }
}
