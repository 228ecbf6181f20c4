/*
 * Opens FansActivity through its scheme URL and drives the list's paging adapter. It first learns
 * the full count, then reloads in pages of two. It checks that each next() appends a page, that
 * one further next() loads an empty page and then nothing more, and that refresh resets the list
 * to the first page.
 */
package net.duohuo.core.adapter;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.chat.activity.FansActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataPageAdapterTest extends AppTest {

    @Test
    public void pagesByStepAppendUntilAnEmptyPageAndRefreshReplaces() {
        FansActivity fans = open("ycjt://fanslist?user_id=1");
        ListView list = fans.findViewById(R.id.fans_listView);
        DataPageAdapter adapter = (DataPageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(Harness.waitFor(() -> adapter.getCount() > 0));
        int all = adapter.getCount();
        assertTrue("user 1 has fans on two pages of 2", all >= 3);
        int[] loads = {0};
        adapter.addOnLoadSuccessCallBack((task, page) -> loads[0]++);

        adapter.param("step", 2);
        adapter.refresh();
        assertTrue(Harness.waitFor(() -> loads[0] == 1));
        assertEquals(2, adapter.getCount());
        // Pages of two, rounded up: 5 fans give 3 pages.
        int pages = (all + 1) / 2;
        // Runs one past the last page. That final call loads an empty page, which still counts as
        // a load, and the count stays at all.
        for (int p = 2; p <= pages + 1; p++) {
            adapter.next();
            int expected = p - 1;
            assertTrue(Harness.waitFor(() -> loads[0] == expected + 1));
            assertEquals(Math.min(all, 2 * p), adapter.getCount());
        }
        adapter.next();
        Harness.settle();
        // After the empty page, next() makes no further load, so loads is unchanged.
        assertEquals(pages + 1, loads[0]);

        adapter.refresh();
        assertTrue(Harness.waitFor(() -> loads[0] >= pages + 2));
        assertEquals(2, adapter.getCount());
    }
}
