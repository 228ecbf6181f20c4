package net.duohuo.magapp.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): boots the app from its launcher with the stand-in server up, opens
 * the link given as -Dlink through UrlScheme.toUrl as a tap on it would, follows the activity that
 * starts, prints the screen shown and writes it to -Dpng (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void up() {
        Harness.server();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        final ViewGroup tabs = screen.findViewById(R.id.tab_box);
        Harness.waitFor(() -> tabs.getChildCount() > 0);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            UrlScheme.toUrl(screen, link);
            Harness.settle();
            Activity next = Harness.follow(screen);
            if (next != null) {
                screen = next;
            }
        }
        Harness.settle();
        View title = screen.findViewById(R.id.navi_title);
        System.out.println("== activity: " + screen.getClass().getName());
        System.out.println("== title: " + (title instanceof TextView ? ((TextView) title).getText() : screen.getTitle()));
        System.out.println("== texts: " + Harness.texts(screen));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + png);
    }
}
