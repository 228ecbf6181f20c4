/*
 * Turns a picked video into a preview and an upload job. displayVideo reads the first frame, shows
 * it, and writes it as a JPEG into the cache directory. It then hands a RichContent.Pic holding
 * both files to FileUploader. The pic field is the only state: checkUploadVideoOk and getPic read
 * it, and a failed upload clears it only if no newer video has replaced it.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Shows a video's first frame and uploads the frame (as cover) and the video.
 */
public class VideoUploadView extends ImageView {
    /**
     * The job from the most recent successful displayVideo call; null before any video and after
     * its own upload failed.
     */
    private RichContent.Pic pic;

    public VideoUploadView(Context context) {
        this(context, null);
    }

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void displayVideo(File video) {
        Bitmap thumbnail = PhotoUtil.getVideoThumbnail(video.getAbsolutePath());
        setImageBitmap(thumbnail);
        // The millisecond timestamp in the name keeps repeated calls from reusing one frame file.
        File thumbFile = new File(FileUtil.getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(thumbFile)) {
            // Quality 90 on the 0–100 JPEG scale. If the thumbnail is null, compress throws a
            // NullPointerException, and the RuntimeException branch catches it, so no upload
            // starts.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            Ioc.get(IDialog.class).showToastShort(getContext(), "视频读取失败");
            // Returning here leaves pic as it was, so an earlier job stays current.
            return;
        }
        final RichContent.Pic pic = new RichContent.Pic();
        pic.thumbFile = thumbFile;
        pic.videoFile = video;
        this.pic = pic;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // Compared by identity: when a later displayVideo call has already replaced the
                // job, the newer preview and job are left alone and only the toast shows.
                if (VideoUploadView.this.pic == pic) {
                    VideoUploadView.this.pic = null;
                    setImageBitmap(null);
                }
                Ioc.get(IDialog.class).showToastShort(getContext(), "视频上传失败");
            }
        });
        // The callback is attached before uploadPic, so it is in place whenever the uploader
        // reports back.
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    public boolean checkUploadVideoOk() {
        // True when no job is held or the current job's isUpload flag is set; false while that
        // flag is not set.
        return pic == null || pic.isUpload;
    }

    public RichContent.Pic getPic() {
        return pic;
    }
}
