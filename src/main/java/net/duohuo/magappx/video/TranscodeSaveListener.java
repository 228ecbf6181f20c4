/*
 * Receives the transcoder's save callbacks and posts each one through runOnUiThread as a small
 * Runnable, so the dialog and the activity are only touched on the UI thread.
 */
package net.duohuo.magappx.video;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import net.duohuo.core.util.LogUtil;

class TranscodeSaveListener implements PLVideoSaveListener {
    final VideoTranscodeActivity activity;

    TranscodeSaveListener(VideoTranscodeActivity videoTranscodeActivity) {
        this.activity = videoTranscodeActivity;
    }

    public void onSaveVideoSuccess(final String path) {
        LogUtil.i("transcode", "转码成功后的地址：" + path);
        activity.runOnUiThread(new SuccessRunnable(this, path));
    }

    public void onSaveVideoFailed(final int errorCode) {
        // The error code is not passed on, so every failure shows the same toast.
        activity.runOnUiThread(new FailedRunnable(this));
    }

    public void onSaveVideoCanceled() {
        activity.runOnUiThread(new CanceledRunnable(this));
    }

    /**
     * percentage is a fraction that ProgressRunnable turns into a whole percent for the dialog.
     */
    public void onProgressUpdate(final float percentage) {
        activity.runOnUiThread(new ProgressRunnable(this, percentage));
    }
}
