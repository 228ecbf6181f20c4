/*
 * Closes the activity's progress dialog on the UI thread once the transcode has been cancelled.
 */
package net.duohuo.magappx.video;

class CanceledRunnable implements Runnable {
    final TranscodeSaveListener listener;

    CanceledRunnable(TranscodeSaveListener transcodeSaveListener) {
        this.listener = transcodeSaveListener;
    }

    public void run() {
        listener.activity.mProcessingDialog.dismiss();
    }
}
