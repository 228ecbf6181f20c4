/*
 * Checks that a clock-in record uploads either pictures or a video, and that the posted record
 * points at the uploaded attachments. pick opens the record page, types the content, taps the
 * picture line's first child and answers the picker request. post sends the record and returns the
 * stored record by content. url turns an attachment id into its stored URL, so the tests can match
 * file names.
 */
package net.duohuo.magappx.circle.clockin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClockInGapsTest extends AppTest {

    /**
     * Writes a real 80 by 80 PNG to a temp file named from the prefix, so its name can be found
     * later in an attachment URL.
     */
    private static File picture(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private RecordActivity pick(String content, Intent picked) {
        RecordActivity record = open("ycjt://recordPost?circleId=3");
        ((EditText) record.findViewById(R.id.content)).setText(content);
        ((ViewGroup) record.findViewById(R.id.picuploadlayout)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(record).getNextStartedActivityForResult();
        // Pins the request code the page uses for its picker, since the result is delivered under
        // that request.
        assertEquals(4098, picker.requestCode);
        shadowOf(record).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        return record;
    }

    private static JSONObject post(RecordActivity record, String content) {
        // Settling first lets queued work run, and the toast reset means only this send's success
        // toast counts.
        Harness.settle();
        ShadowToast.reset();
        record.findViewById(R.id.tv_action).performClick();
        assertTrue(Harness.waitFor(() -> "打卡成功".equals(toast()) && record.isFinishing()));
        return Harness.server().find("punch_cards", "content", content);
    }

    private static String url(String aid) {
        return Harness.server().find("attachments", "aid", aid).getString("url");
    }

    @Test
    public void recordUploadsItsPicturesOrItsVideoAndPostsTheirAttachments() throws Exception {
        login(launch(), "13800000004", "abc123");
        File one = picture("stretch");
        File two = picture("track");
        RecordActivity pics = pick("拉伸照片", new Intent().putExtra("result", "[\"" + one + "\",\"" + two + "\"]"));
        assertEquals(2, pics.picUploadLayoutV.getPics().size());
        assertTrue(Harness.waitFor(pics.picUploadLayoutV::isUploaded));
        // The record's pics field is a comma-separated list of attachment ids, in the order the
        // files were picked.
        String[] aids = post(pics, "拉伸照片").getString("pics").split(",");
        assertEquals(2, aids.length);
        assertTrue(url(aids[0]).endsWith(one.getName()) && url(aids[1]).endsWith(two.getName()));

        // The video file only needs a length on disk. Its metadata and one frame come from the
        // shadow retriever, keyed by path, with the frame at 500000 microseconds inside the 1000
        // ms duration.
        File video = File.createTempFile("run", ".mp4");
        try (RandomAccessFile r = new RandomAccessFile(video, "rw")) {
            r.setLength(4096);
        }
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(path, 500000L, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // With the mediatype extra set to 2, the page shows the video layout and hides the picture
        // line.
        RecordActivity clip = pick("跑步视频", new Intent().putExtra("mediatype", 2).putExtra("result", "[\"" + path + "\"]"));
        assertEquals(View.VISIBLE, clip.videoLayoutV.getVisibility());
        assertEquals(View.GONE, clip.picUploadLayoutV.getVisibility());
        // The thumbnail is drawn from the shadow frame before the upload has finished.
        assertNotNull(clip.videoThumbnailV.getDrawable());
        assertTrue(Harness.waitFor(clip.videoThumbnailV::checkUploadVideoOk));
        JSONObject added = post(clip, "跑步视频");
        // The record stores the video's attachment id, and the thumbnail's id goes under pics with
        // a URL containing video_thumb_.
        assertTrue(url(added.getString("video")).endsWith(video.getName()));
        assertTrue(url(added.getString("pics")).contains("video_thumb_"));
    }
}
