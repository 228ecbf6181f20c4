package net.duohuo.magappx.routing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseRecordsTest extends AppTest {

    /** The first laid-out list row whose R.id.top opens its post. */
    static View postRow(View view) {
        // Searches depth-first and returns the first view that sits directly in a ListView and has
        // a clickable R.id.top, or null if the tree has none.
        View top = view.findViewById(R.id.top);
        if (view.getParent() instanceof ListView && top != null && top.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test is part of the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = postRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in depth-first order, each wrapped in pipes, so two views
     * reading "a" and "b" give "|a||b|". The pipes let a caller match one whole field with
     * contains("|" + title + "|").
     */
    static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return "|" + ((android.widget.TextView) view).getText() + "|";
        }
        // A ViewGroup with no TextView below it yields an empty string, not null.
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Hands the opened history screen back through screen[0] so the caller can click its rows. The
     * titles are String.valueOf of each adapter item, so they rely on the item's toString.
     */
    static List<String> history(Activity home, Activity[] screen) {
        UrlScheme.toUrl(home, "ycjt://history");
        screen[0] = Harness.follow(home);
        // Fails fast if the link opened anything other than the history screen.
        assertTrue(screen[0] instanceof BrowseRecordsActivity);
        ListAdapter adapter = ((ListView) screen[0].findViewById(R.id.scheme_target_list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getItem(i)));
        }
        return titles;
    }

    @Test
    public void aTappedPostIsListedInTheHistoryAndOpensFromIt() {
        IndexTabActivity home = launch();
        // A one-slot array, because the lambda below cannot assign a local variable; it fills once
        // the home list has laid out a post row.
        View[] row = {null};
        assertTrue(Harness.waitFor(() -> (row[0] = postRow(home.getWindow().getDecorView())) != null));
        View top = row[0].findViewById(R.id.top);
        // The row's text is captured before the click so it can be matched against the recorded
        // title afterwards.
        String text = texts(row[0]);
        top.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity[] screen = {null};
        List<String> titles = history(home, screen);
        assertEquals(1, titles.size());
        // The message carries both the row text and the titles, so a failure shows what was
        // compared.
        assertTrue(text + " / " + titles, text.contains("|" + titles.get(0) + "|"));
        ListView rows = screen[0].findViewById(R.id.scheme_target_list);
        // The row view passed to performItemClick is built fresh from the adapter for position 0.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent again = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), again.getComponent().getClassName());
        // A matching id extra shows that the history entry reopens the same post and not merely
        // the same screen.
        assertEquals(detail.getStringExtra("id"), again.getStringExtra("id"));
    }

    @Test
    public void aRevisitRefreshesItsRowAndThe201stRecordOverwritesTheOldest() throws Exception {
        IndexTabActivity home = launch();
        // A record under a different code must survive both the revisit merge and the 200-record
        // limit; this is checked at the end.
        BrowseRecordsDbBean other = new BrowseRecordsDbBean();
        other.code = "otherapp";
        other.title = "别家";
        other.url = "ycjt://showView?id=900";
        Ioc.get(DhDB.class).save(other);
        BrowseRecords.browseRecords("甲", "ycjt://showView?id=901");
        // The short pauses space the writes apart in time, and the order asserted below relies on
        // that spacing.
        Thread.sleep(3);
        BrowseRecords.browseRecords("乙", "ycjt://showView?id=902");
        Thread.sleep(3);
        // A revisit of id=901 under a new title. The list still has two rows, 甲 first, and the
        // stored title stays the original one.
        BrowseRecords.browseRecords("改名", "ycjt://showView?id=901");
        List<String> titles = history(home, new Activity[1]);
        assertEquals(2, titles.size());
        assertEquals("甲", titles.get(0));
        assertEquals("乙", titles.get(1));

        Thread.sleep(3);
        // i runs from 3 to 200, adding 198 records, so this code's records now number 200: 甲, 乙
        // and 第3 to 第200.
        for (int i = 3; i <= 200; i++) {
            BrowseRecords.browseRecords("第" + i, "ycjt://showView?id=" + (1000 + i));
        }
        Thread.sleep(3);
        // The 201st distinct url. 乙 is dropped because 甲 was refreshed after it at the revisit,
        // which leaves 乙 the oldest.
        BrowseRecords.browseRecords("最新", "ycjt://showView?id=2000");
        titles = history(home, new Activity[1]);
        assertEquals(200, titles.size());
        assertEquals("最新", titles.get(0));
        assertFalse(titles.contains("乙"));
        assertTrue(titles.contains("甲") && titles.contains("第200"));
        // The foreign row's title is unchanged after all the writes.
        assertEquals("别家", Ioc.get(DhDB.class).queryFrist(BrowseRecordsDbBean.class, "code = ?", "otherapp").title);
    }
}
