package net.duohuo.magapp.testing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server is up and the host setting points at it; the app
 * starts from its launcher as Android starts it, and screens open from there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void up() {
        Harness.restart();
    }

    /**
     * The chat account outlives the test's application: close it, and let the next test start
     * with a new one, as a new process would.
     */
    @After
    public void chatOut() throws Exception {
        MagappChatCore.getInstance().logout();
        Harness.waitFor(() -> !MagappChatCore.getInstance().isConnected());
        Field instance = MagappChatCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Answers still on their way belong to this test's app: one arriving in the next test would
     * write the page config of a former app into the new one's cache.
     */
    @After
    public void answersIn() throws Exception {
        Field field = Net.class.getDeclaredField("client");
        field.setAccessible(true);
        final OkHttpClient client = (OkHttpClient) field.get(null);
        if (client != null) {
            Harness.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * ButterKnife turns clicks back on by a post to the tapped view; a view that never reached a
     * window leaves them off for every later test of the JVM.
     */
    @Before
    public void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The launcher with its tabs built from the page config. */
    protected IndexTabActivity launch() {
        IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        final ViewGroup tabs = home.findViewById(R.id.tab_box);
        assertTrue("tabs built", Harness.waitFor(() -> tabs.getChildCount() > 0));
        return home;
    }

    /** Opens the link from the launcher as a tap on it would, and returns the screen it started. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String link) {
        IndexTabActivity home = launch();
        UrlScheme.toUrl(home, link);
        Harness.settle();
        return (T) Harness.follow(home);
    }

    /** Logs a seed user in with the login answer, as the login screens hand it to UserApi. */
    protected void login(final Activity activity, String account, String password) {
        final boolean[] done = {false};
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                assertTrue(result.msg(), result.success());
                new UserApi(activity).loginSuccess(result);
                done[0] = true;
            }
        });
        assertTrue("logged in", Harness.waitFor(() -> done[0]));
    }

    /** The text of the last toast shown. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first TextView under root that shows exactly the text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts a row built outside a list into the screen's content, so that its taps run as on screen. */
    protected static <V extends View> V attach(Activity host, V view) {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /** The visible texts of the screen, joined. */
    protected static String screen(Activity activity) {
        return String.join("|", Harness.texts(activity));
    }
}
