/*
 * Checks that the push receiver and the WeChat entry activity are registered in the manifest, and
 * that the WeChat entry screen stays open after setup. A payment entry screen started with no
 * payment result must finish, toast 支付未完成 and never post paySuccess.
 */
package net.duohuo.magappx.routing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magapp.ycjt.MeizuTestReceiver;
import net.duohuo.magapp.ycjt.wxapi.WXEntryActivity;
import net.duohuo.magapp.ycjt.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class EntryPointsTest extends AppTest {

    @Test
    public void wechatAndPushEntriesAreRegisteredAndAPaymentIsNeverConfirmed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getReceiverInfo and getActivityInfo throw NameNotFoundException for an unregistered
        // component, so each line fails outright if its component is missing.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, MeizuTestReceiver.class), 0));
        assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0));
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

        // A one-element array, so the anonymous listener can set it.
        boolean[] paid = {false};
        Ioc.get(EventBus.class).registerListener("paySuccess", "t1", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                paid[0] = true;
                return false;
            }
        });
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Lets the pay screen's posted work run before its finishing state and toast are read.
        Harness.settle();
        assertTrue(pay.isFinishing());
        assertEquals("支付未完成", toast());
        assertFalse(paid[0]);
    }
}
