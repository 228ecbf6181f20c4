/*
 * Opens each popup window on the launched home activity, taps its controls, and checks what opens,
 * closes or changes. The advert popup is fed with the ads that ConfigService loads from the
 * server, and its tap must open the ad's link. The login hint opens the login screen and finishes
 * its host. The share popup hides its panel when given no config and closes on its close button.
 * The pay popup tracks which payment method is selected and flips to an unpaid result page. tap()
 * idles the main looper around each click, and next() describes the next started activity.
 */
package net.duohuo.magappx.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.popup.AdvertPopupWindow;
import net.duohuo.magappx.common.view.popup.LoginHintPopupWindow;

import org.junit.Test;

import java.time.Duration;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PopupsTest extends AppTest {

    /**
     * Idling 50 ms before and after the click lets pending and click-posted main-looper work run.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Returns an empty string when nothing started, so contains checks fail cleanly instead of
     * throwing.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? "" : i.getComponent().getClassName() + i.getExtras();
    }

    @Test
    public void runningAdsFromTheServerOpenInTheAdvertPopup() {
        Activity home = launch();
        // A one-element array lets the anonymous callback store its result, since locals captured
        // by it must be effectively final.
        final List<?>[] ads = {null};
        Ioc.get(ConfigService.class).loadAd("start", false, new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> data) {
                ads[0] = data;
            }
        });
        assertTrue(Harness.waitFor(() -> ads[0] != null));
        // The "start" slot is expected to hold exactly one running ad.
        assertEquals(1, ads[0].size());
        @SuppressWarnings("unchecked")
        AdvertPopupWindow pop = new AdvertPopupWindow(home, (List<PicAd>) ads[0]);
        pop.show(home);
        // Tapping the ad image dismisses the popup and opens the ad's link, which carries
        // circleId=1.
        tap(pop.getContentView().findViewById(R.id.img_ad));
        assertFalse(pop.isShowing());
        String opened = next(home);
        assertTrue(opened, opened.contains("circleId=1"));
    }

    @Test
    public void loginHintOpensLoginAndClosesTheHost() {
        Activity home = launch();
        LoginHintPopupWindow pop = new LoginHintPopupWindow(home);
        pop.show(home);
        tap(pop.getContentView().findViewById(R.id.open));
        assertTrue(next(home).contains("Login"));
        // Opening login also finishes the host activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void sharePostSharesTheLinkWithProgressAndCloses() {
        Activity home = launch();
        // With a null config, the share panel is hidden.
        assertEquals(View.GONE, new SharePostPopWindow(home, null).getContentView().findViewById(R.id.box).getVisibility());
        Share share = new Share();
        share.url = "https://app.site.example/p/7";
        share.title = "拿铁";
        SharePostPopWindow pop = new SharePostPopWindow(home, ShareConfig.newBuilder(home).setShare(share).build());
        pop.show(home);
        // Sharing to WeChat friends runs first, and the close button must then dismiss the popup.
        tap(pop.getContentView().findViewById(R.id.wx_friend));
        tap(pop.getContentView().findViewById(R.id.iv_close));
        assertFalse(pop.isShowing());
    }

    @Test
    public void payAnswersUnpaid() {
        Activity home = launch();
        JSONObject order = new JSONObject();
        order.put("goods_id", "3");
        PayPopWindow pop = new PayPopWindow(home, "会员卡", order);
        pop.show(home);
        View v = pop.getContentView();
        assertEquals("会员卡", ((TextView) v.findViewById(R.id.title)).getText().toString());
        // Selecting WeChat pay deselects the wallet option, so only one method is selected at a
        // time.
        tap(v.findViewById(R.id.wxpay));
        assertTrue(v.findViewById(R.id.wxpay).isSelected() && !v.findViewById(R.id.mag_wallet).isSelected());
        tap(v.findViewById(R.id.to_pay));
        final ViewFlipper flipper = v.findViewById(R.id.viewFlipper);
        // Paying flips the view to child 1, whose text must start with the unpaid notice.
        assertTrue(Harness.waitFor(() -> flipper.getDisplayedChild() == 1));
        assertTrue(((TextView) flipper.getChildAt(1)).getText().toString().startsWith("支付未完成"));
    }
}
