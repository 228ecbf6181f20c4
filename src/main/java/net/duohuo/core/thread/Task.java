package net.duohuo.core.thread;

import android.app.Activity;

/**
 * Work for ThreadWorker: doInBackground runs on a worker thread, doInUI on the activity's UI
 * thread for every transfer and once more (tag 0) after doInBackground returns.
 */
public class Task {
    private final Activity activity;

    public Task(Activity activity) {
        this.activity = activity;
    }

    public void doInBackground() {
    }

    public void transfer(final Object obj, final int tag) {
        activity.runOnUiThread(() -> doInUI(obj, tag));
    }

    public void doInUI(Object obj, Integer tag) {
    }
}
