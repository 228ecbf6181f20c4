/*
 * Runs on the UI thread after a failed transcode: it closes the progress dialog and shows a
 * "compression failed" toast.
 */
package net.duohuo.magappx.video;

class FailedRunnable implements Runnable {
    final TranscodeSaveListener listener;

    FailedRunnable(TranscodeSaveListener transcodeSaveListener) {
        this.listener = transcodeSaveListener;
    }

    public void run() {
        listener.activity.mProcessingDialog.dismiss();
        listener.activity.showToast("压缩失败");
    }
}
