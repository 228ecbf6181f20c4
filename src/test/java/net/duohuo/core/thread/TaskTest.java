/*
 * Clears the app cache from the settings screen through its confirm dialog, then checks the toast
 * and the cache size the screen shows.
 */
package net.duohuo.core.thread;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.user.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskTest extends AppTest {

    @Test
    public void clearingTheCacheWorksOffTheUiThreadAndReportsOnIt() {
        SettingActivity setting = open("ycjt://setting");
        View head = setting.findViewById(R.id.head);
        long now = SystemClock.uptimeMillis();
        // A press on the header dims it to 0.6 alpha.
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0.6f, head.getAlpha(), 0.01);

        // The click opens an AlertDialog, which the next line fetches as the latest dialog shown.
        setting.findViewById(R.id.clear_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming starts the clearing. waitFor keeps idling the main looper so the result can
        // post its toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> "清除成功!".equals(toast())));
        // Once the clearing is done, the size label reads 0.0M.
        assertEquals("0.0M", ((TextView) setting.findViewById(R.id.cache_size)).getText().toString());
    }
}
