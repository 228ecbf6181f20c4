/*
 * Checks how screens opened by link copy their extras into fields, and how pressed rows dim, by
 * reading declared fields through reflection and sending raw touches. Underscored link keys fill
 * camel-case fields, and keys missing from the link leave the fields at their defaults.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.AccountSecurityActivity;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.SimpleEditActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InjectTest extends AppTest {

    /**
     * Reads a field declared on the object's own class, not on a superclass, bypassing Java access
     * checks.
     */
    static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Sends one touch of the given action at (1, 1), with the down time and event time both set to
     * now.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void extrasWithoutAProxyAreReadByNameByUnderlineOrFallBackToTheirDefault() throws Exception {
        Activity index = open("ycjt://mainIndex?to_url=ycjt://history");
        assertTrue(index instanceof IndexTabActivity);
        // The launcher forwards to_url itself: the next screen it starts is BrowseRecordsActivity.
        assertEquals(BrowseRecordsActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        Activity search = open("ycjt://findtaglist?tag_group_id=5");
        assertTrue(search instanceof InterestSearchUserActivity);
        // tag_group_id lands in tagGroupId, and type, which the link does not give, stays "0".
        assertEquals("5", field(search, "tagGroupId"));
        assertEquals("0", field(search, "type"));
    }

    @Test
    public void injectAndClickAlphaWithoutAProxy() {
        login(launch(), "13800000001", "123456");
        Activity security = open("ycjt://accountSecurity");
        assertTrue(security instanceof AccountSecurityActivity);
        View changePwd = security.findViewById(R.id.change_password_layout);
        touch(changePwd, MotionEvent.ACTION_DOWN);
        // Pressing dims the row to 0.6 alpha, and releasing restores 1.
        assertEquals(0.6f, changePwd.getAlpha(), 0.01);
        touch(changePwd, MotionEvent.ACTION_UP);
        assertEquals(1f, changePwd.getAlpha(), 0.01);
        // The change_pwd event alone finishes the open screen.
        Ioc.get(EventBus.class).fireEvent("change_pwd");
        assertTrue(security.isFinishing());
    }

    @Test
    public void theProxyReadsExtrasByUnderlineAndFillsDefaults() throws Exception {
        Activity edit = open("ycjt://simple_edit?title=昵称&content_key=nickname&content=小明");
        assertTrue(edit instanceof SimpleEditActivity);
        assertTrue(screen(edit), screen(edit).contains("昵称"));
        assertEquals("nickname", field(edit, "contentKey"));
        // The link gives no max, so max keeps "2140". The link without content_key below leaves
        // contentKey as "name".
        assertEquals("2140", field(edit, "max"));
        Activity plain = open("ycjt://simple_edit?title=签名");
        assertEquals("name", field(plain, "contentKey"));
        // Lets answers still pending for these screens arrive before the test ends.
        Harness.settle();
    }
}
