/*
 * Runs Tasks on a shared cached pool, which reuses idle threads and starts new ones when none is
 * free.
 */
package net.duohuo.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadWorker {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(final Task task) {
        executor.execute(() -> {
            task.doInBackground();
            task.transfer(null, 0);
        });
    }
}
