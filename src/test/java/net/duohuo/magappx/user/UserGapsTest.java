/*
 * Covers user screens that return data or upload it: picking a card or coupon from the wallet in
 * select mode, taking a camera avatar, and editing profile fields. The camera test clears
 * FileProvider's static path cache before opening the editor. Results that go from one activity to
 * another are pushed by hand with receiveResult, and each outcome is checked on the stub server or
 * on the screen.
 */
package net.duohuo.magappx.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import android.support.v4.content.FileProvider;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.user.SimpleEditActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserGapsTest extends AppTest {

    /**
     * This opens the wallet in select mode, taps the given entry, and clicks the first data row
     * once the expected item shows. Both the list and the wallet must then finish, and the
     * wallet's RESULT_OK intent hands back its cardinfor string. The wanted item has to be the
     * first row.
     */
    private String pick(int entry, Class<?> screen, String item) {
        Activity wallet = open("ycjt://cardwallet?type=select&from=chat");
        wallet.findViewById(entry).performClick();
        Activity select = Harness.follow(wallet);
        assertEquals(screen, select.getClass());
        ListView l = select.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> screen(select).contains(item)));
        // The child at the header count is the first data row, which holds only while the list is
        // scrolled to the top.
        l.getChildAt(l.getHeaderViewsCount()).performClick();
        assertTrue(select.isFinishing());
        // The wallet finishes on its own after the pick, passing the choice on to its caller.
        assertTrue(Harness.waitFor(wallet::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
        return shadowOf(wallet).getResultIntent().getStringExtra("cardinfor");
    }

    /** FileProvider keeps the roots of the first test's files directory; a new process would read them again. */
    public static void newFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void walletInSelectModeHandsBackThePickedCardOrCoupon() {
        login(launch(), "13800000001", "123456");
        assertTrue(pick(R.id.card, SelectCardActivity.class, "咖啡会员卡").contains("咖啡会员卡"));
        // Settling lets the first wallet finish completely before a second one is opened.
        Harness.settle();
        assertTrue(pick(R.id.ticket, SelectTicketActivity.class, "满50减10").contains("满50减10"));
    }

    @Test
    public void avatarShotWithTheCameraIsZoomedAndUploaded() throws Exception {
        login(launch(), "13800000002", "123456");
        // The cache is cleared before the editor is opened and builds its camera file URI.
        newFileProviderRoots();
        Activity edit = open("ycjt://useredit");
        edit.findViewById(R.id.user_information_head).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(sheet, "拍照").performClick();
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an empty intent, so the editor must read the photo from the
        // file it chose.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent zoom = shadowOf(edit).getNextStartedActivity();
        String shot = zoom.getStringExtra("file");
        // The zoom step reads and writes one path, so the file written next is both its input and
        // its output.
        assertEquals(shot, zoom.getStringExtra("topath"));
        // No real camera runs, so a 300 by 300 JPEG is written to that path before the zoom result
        // is returned.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(zoom, Activity.RESULT_OK, new Intent());
        // The upload is confirmed when user 2's head field on the server is no longer empty. The
        // editor then also sets RESULT_OK.
        assertTrue(Harness.waitFor(() -> !Harness.server().user("2").getString("head").isEmpty()));
        assertTrue(Harness.waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK));
    }

    @Test
    public void profileFieldsAreShownAndEditedByChoiceAndByText() {
        login(launch(), "13800000001", "123456");
        Activity edit = open("ycjt://useredit");
        // The editor shows each field as label and value, which screen() reads joined by |.
        assertTrue(Harness.waitFor(() -> screen(edit).contains("城市|北京")));
        ((View) find(edit.getWindow().getDecorView(), "城市").getParent()).performClick();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "上海").performClick();
        // The chosen city is saved under profile key "1" on the server.
        assertTrue(Harness.waitFor(() -> "上海".equals(Harness.server().user("1").getJSONObject("profile").getString("1"))));
        ((View) find(edit.getWindow().getDecorView(), "职业").getParent()).performClick();
        Activity simple = Harness.follow(edit);
        ((EditText) simple.findViewById(R.id.content)).setText("厨师");
        simple.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(simple::isFinishing));
        // The editor expects a result from SimpleEditActivity, so the simple screen's code and
        // intent are passed in by hand under an intent aimed at that class.
        shadowOf(edit).receiveResult(new Intent(edit, SimpleEditActivity.class), shadowOf(simple).getResultCode(), shadowOf(simple).getResultIntent());
        assertTrue(Harness.waitFor(() -> screen(edit).contains("城市|上海") && screen(edit).contains("职业|厨师")));
    }
}
