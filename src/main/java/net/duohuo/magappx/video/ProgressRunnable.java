/*
 * Carries one progress report from the transcoder onto the activity's dialog on the UI thread.
 */
package net.duohuo.magappx.video;

class ProgressRunnable implements Runnable {
    final TranscodeSaveListener listener;
    final float progress;

    ProgressRunnable(TranscodeSaveListener transcodeSaveListener, float f) {
        listener = transcodeSaveListener;
        this.progress = f;
    }

    public void run() {
        // The reported fraction is scaled to a percent and truncated by the int cast, so 0.426
        // becomes 42.
        listener.activity.mProcessingDialog.setProgress((int) (100.0f * progress));
    }
}
