/*
 * Turns activity start and stop callbacks into app-wide foreground and background events for one
 * static listener.
 */
package net.duohuo.magapp.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the chat when the app comes to the foreground or goes to the background, by counting the
 * started activities. The Application registers it once with init.
 */
public class MagappChatApi {

    /**
     * volatile, so a listener set from any thread is seen by the lifecycle callbacks.
     */
    private static volatile ForegroundAndBackgroundChangeListener changeListener;

    /**
     * Changed only inside the lifecycle callbacks, which run on the main thread, so no lock is
     * taken.
     */
    private static int startedCount = 0;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the step from 0 to 1 fires. Moving from activity A to B starts B before A
                // stops, so the count goes 1, 2, 1 and nothing fires.
                if (startedCount == 1 && changeListener != null) {
                    changeListener.changeToForground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Fires when the last started activity stops. A listener set later gets no replay
                // of this event.
                if (startedCount == 0 && changeListener != null) {
                    changeListener.changeToBackground();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setForegroundAndBackgroundChangeListener(ForegroundAndBackgroundChangeListener listener) {
        changeListener = listener;
    }

    public interface ForegroundAndBackgroundChangeListener {
        void changeToForground();

        void changeToBackground();
    }
}
