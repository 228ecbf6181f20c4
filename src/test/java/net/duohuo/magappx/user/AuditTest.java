/*
 * Checks the user info screen's header taps. Signed out, a level tap goes to LoginActivity. Once
 * logged in and the profile signature shows, the level and sign taps start screens whose url extra
 * ends in the matching web path, and the user area opens the profile editor.
 */
package net.duohuo.magappx.user;

import android.app.Activity;
import android.content.Intent;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.user.UserInformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditTest extends AppTest {

    @Test
    public void headTapsAskForALoginThenOpenLevelSignAndProfileEdit() throws Exception {
        Activity out = open("ycjt://userInfo");
        out.findViewById(R.id.level_layout).performClick();
        // Without a session, the level tap leads to the login screen instead of the level page.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // The login happens on a freshly launched activity, and the info screen is opened again
        // afterwards so it loads as the signed-in user.
        login(launch(), "13800000001", "123456");
        Activity mine = open("ycjt://userInfo");
        assertTrue(Harness.waitFor(() -> screen(mine).contains("爱生活，爱分享")));
        clicksOn();
        mine.findViewById(R.id.level_layout).performClick();
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("/user/level"));
        clicksOn();
        mine.findViewById(R.id.sign_layout).performClick();
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("/sign/signView"));
        clicksOn();
        mine.findViewById(R.id.userlayout).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), edit.getComponent().getClassName());
    }
}
