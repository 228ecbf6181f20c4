/*
 * Checks info list rows. InfoDataView switches layout by picture count and opens the item's link.
 * BCInfoDataView hides for null data and hides its picture box when there are no pictures. A
 * tapped item shows up in history, and subject and category lists pick the matching row class.
 * item() builds an InfoItem from a JSON literal with a title, a number of empty picture entries,
 * and a link to user 2's home.
 */
package net.duohuo.magappx.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.info.dataview.BCInfoDataView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoRowsTest extends AppTest {

    /**
     * fastjson accepts the unquoted keys and single quotes used here. pics of 0 gives an empty
     * picList. The title is spliced in raw, so it must not contain a single quote.
     */
    private static InfoItem item(String title, int pics) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < pics; i++) {
            list.append(i == 0 ? "" : ",").append("{url:'',urlSmall:'',width:800,height:600}");
        }
        return JSON.parseObject("{title:'" + title + "',from:'本地论坛',publishTime:'2小时前',clickCount:'12',picType:1,"
                + "link:'ycjt://userHome?userId=2',picList:[" + list + "]}", InfoItem.class);
    }

    @Test
    public void infoRowsShowTheirLayoutAndATapIsRecordedInHistory() {
        Activity home = launch();
        InfoDataView row = new InfoDataView(home);
        row.setData(item("单图资讯", 1));
        View v = row.getRootView();
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(v);
        // One picture selects box1, and three select box2. The same row is reused for the second
        // item, so setData must also hide the layout from the previous item.
        assertEquals(View.VISIBLE, v.findViewById(R.id.box1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.box2).getVisibility());
        row.setData(item("三图资讯", 3));
        assertEquals(View.GONE, v.findViewById(R.id.box1).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.box2).getVisibility());
        // Advancing the main looper 50 ms first lets posted layout work run before the click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        v.findViewById(R.id.box2).performClick();
        // The link's userId query parameter reaches the started activity as the string extra
        // "userId".
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("userId"));

        BCInfoDataView bc = new BCInfoDataView(home);
        bc.setData(null);
        assertEquals(View.GONE, bc.getRootView().findViewById(R.id.box).getVisibility());
        bc.setData(item("半城资讯", 0));
        assertEquals(View.VISIBLE, bc.getRootView().findViewById(R.id.box).getVisibility());
        assertEquals(View.GONE, bc.getRootView().findViewById(R.id.bancheng_pic_box).getVisibility());

        // The three-picture item was the one tapped above, so history must list it.
        Activity history = open("ycjt://history");
        assertTrue(screen(history), screen(history).contains("三图资讯"));
    }

    @Test
    public void infoListRowsFollowTheCategoryStyleAndASubjectOpensItsInfoList() {
        Activity subjects = open("ycjt://subjectlist");
        assertTrue(Harness.waitFor(() -> screen(subjects).contains("城市交通专题") && screen(subjects).contains("半城生活专题")));
        ListView rows = subjects.findViewById(R.id.listview);
        // The second subject opens its own info list. Harness.follow moves to the started
        // activity, which must show only that subject's items, drawn as BCInfoDataView rows.
        rows.getChildAt(1).findViewById(R.id.box2).performClick();
        Activity banchengList = Harness.follow(subjects);
        assertTrue(Harness.waitFor(() -> screen(banchengList).contains("老街咖啡店开业")));
        assertTrue(screen(banchengList), !screen(banchengList).contains("地铁三号线今日通车"));
        assertTrue(((ListView) banchengList.findViewById(R.id.listview)).getChildAt(0).getTag() instanceof BCInfoDataView);

        Activity news = open("ycjt://infolist?cat_id=1");
        // A category list uses InfoDataView rows showing title, source and click count, and
        // tapping a row passes the item's id as the "id" extra.
        assertTrue(Harness.waitFor(() -> screen(news).contains("地铁三号线今日通车|本地新闻|128")));
        View first = ((ListView) news.findViewById(R.id.listview)).getChildAt(0);
        assertTrue(first.getTag() instanceof InfoDataView);
        first.findViewById(R.id.box1).performClick();
        assertEquals("1", shadowOf(news).getNextStartedActivity().getStringExtra("id"));
    }
}
