/*
 * Checks page modules that are built from a JSON assembly inside the showMultiplelist link, and
 * checks a link embedded in a recommended title on the user page. The first two tests inline the
 * module list as the circle_index_assembly query value, wait for it to render, and tap items to
 * see which activity starts. The third edits the title of a linear_recommend item held by the
 * server, and restores it in finally so later tests see the original. view() walks the view tree
 * depth-first to find a container with a given id whose text child shows given text.
 */
package net.duohuo.magappx.common;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.user.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditTest extends AppTest {

    @Test
    public void iconNameModulesShowTheirDesOrInfoAndOpenTheirLink() {
        // When an icon_name module has des, des is shown and info is not. When des is missing,
        // info is shown in its place.
        Activity a = open("ycjt://showMultiplelist?circleId=7&circle_index_assembly=["
                + "{\"_type\":\"icon_name\",\"name\":\"设置中心\",\"des\":\"常用设置\",\"info\":\"不显示\",\"link\":\"ycjt://setting\"},"
                + "{\"_type\":\"icon_name\",\"name\":\"帮助\",\"info\":\"问题解答\",\"link\":\"ycjt://setting\"}]");
        assertTrue(Harness.waitFor(() -> screen(a).contains("设置中心|常用设置")));
        assertTrue(screen(a), screen(a).contains("帮助|问题解答") && !screen(a).contains("不显示"));
        // Clicking the matched row opens the activity behind its link.
        view(a.getWindow().getDecorView(), R.id.item_view, R.id.name, "设置中心").performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subjectModulesShowTwoSubjectsAndOpenThemOrAllSubjects() {
        Activity a = open("ycjt://showMultiplelist?circleId=7&circle_index_assembly=[{\"_type\":\"recommend_subject\",\"items\":["
                + "{\"title\":\"城市骑行\",\"from\":\"本地论坛\",\"link\":\"ycjt://setting\"},"
                + "{\"title\":\"周末市集\",\"from\":\"同城生活\",\"link\":\"ycjt://cardwallet\"}]}]");
        assertTrue(Harness.waitFor(() -> screen(a).contains("推荐专题")));
        assertTrue(screen(a), screen(a).contains("城市骑行|本地论坛") && screen(a).contains("周末市集|同城生活"));
        // box2 holds the second subject, so it opens that subject's link. Idling the main looper
        // before the next click lets the first click's posted work finish.
        a.findViewById(R.id.box2).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("CardPackageActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.all_subject).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").startsWith("ycjt://subjectlist"));
    }

    @Test
    public void aLinkInARecommendedTitleOpensItsPageInsteadOfTheRow() {
        // The item object is the live server data and is edited in place, so the original title is
        // saved for the finally block.
        JSONObject item = Harness.server().find("my_center_modules", "_type", "linear_recommend").getJSONArray("items").getJSONObject(0);
        String title = item.getString("title");
        item.put("title", "<a href='ycjt://setting'>#周末#</a>去哪玩");
        try {
            login(launch(), "13800000001", "123456");
            Activity a = open("ycjt://userInfo");
            // The anchor markup is stripped, and only its text is shown.
            assertTrue(Harness.waitFor(() -> screen(a).contains("#周末#去哪玩")));
            TextView content = (TextView) view(a.getWindow().getDecorView(), R.id.content, R.id.content, "#周末#去哪玩");
            // A DOWN and then an UP just inside the padding land on the link text, so the link
            // span takes the touch. The second getNextStartedActivity returning null shows that
            // the row's own click did not also fire.
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, content.getTotalPaddingLeft() + 1, content.getTotalPaddingTop() + 1, 0));
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, content.getTotalPaddingLeft() + 1, content.getTotalPaddingTop() + 1, 0));
            assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            item.put("title", title);
        }
    }

    /**
     * A view matches when its id equals id and its descendant with textId is a TextView showing
     * exactly text. If id and textId are equal, findViewById returns the view itself. The search
     * returns the first match in pre-order, or null if none matches.
     */
    private static View view(View v, int id, int textId, String text) {
        View t = v.getId() == id ? v.findViewById(textId) : null;
        if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), id, textId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
