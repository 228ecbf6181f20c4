/*
 * Keeps at most one pending reconnect on the main looper, with a delay that grows with
 * reconnectCount.
 */
package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;

/**
 * Retries the stored login after a dropped socket: 1, 2, 4 ... seconds apart, at most a minute.
 */
public class ReconnectManager {

    public static int reconnectCount = 0;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            MagappChatCore.getInstance().reconnect(null);
        }
    };

    public static void reconnectPeriod() {
        // Dropping any pending run first keeps a single retry even after repeated calls.
        handler.removeCallbacks(reconnect);
        // The shift is capped at 6. Counts 0 to 5 give 1, 2, 4, 8, 16 and 32 s, and every later
        // count gives 64, capped to 60 s.
        long delay = Math.min(60, 1L << Math.min(reconnectCount, 6)) * 1000L;
        reconnectCount++;
        handler.postDelayed(reconnect, delay);
    }
}
