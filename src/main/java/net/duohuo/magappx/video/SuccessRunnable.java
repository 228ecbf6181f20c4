/*
 * Runs on the UI thread once the compressed file is saved. It closes the dialog, then either
 * rejects the file as too large or hands its path back to the caller and finishes the activity.
 */
package net.duohuo.magappx.video;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;

class SuccessRunnable implements Runnable {
    final TranscodeSaveListener listener;
    final String path;

    SuccessRunnable(TranscodeSaveListener transcodeSaveListener, String str) {
        this.listener = transcodeSaveListener;
        this.path = str;
    }

    public void run() {
        listener.activity.mProcessingDialog.dismiss();
        // getSize returns megabytes, which are compared with the configured limit; on rejection
        // only a toast is shown and the activity stays open.
        if (listener.activity.getSize(path) > listener.activity.config.videoSize) {
            listener.activity.showToast("该视频尺寸太大，视频大小要小于" + listener.activity.config.videoSize + "M");
        } else {
            JSONArray array = new JSONArray();
            array.add(path);
            Intent intent = listener.activity.getIntent();
            intent.putExtra("result", array.toJSONString());
            // The duration comes from the source video, in milliseconds divided by 1000, and is
            // sent as a string.
            intent.putExtra("duration",
                    listener.activity.mShortVideoTranscoder.getSrcDurationMs() / 1000 + "");
            intent.putExtra("mediatype", 2);
            // -1 is Activity.RESULT_OK; these extras match the ones completeClick sends for the
            // original video.
            listener.activity.setResult(-1, intent);
            listener.activity.finish();
        }
    }
}
