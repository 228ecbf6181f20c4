/*
 * Tests of the user list screens: card wallet and coupon tabs, the merchant's card record, tag and
 * certification class groups, the member list and certifications. The static helpers wait for
 * screen text, count data rows without headers and footers, and build row views straight from the
 * adapter. Most tests log in first and choose the user so that the stub server's fixtures show the
 * expected lists.
 */
package net.duohuo.magappx.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.LabelSearchUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserListsTest extends AppTest {

    static void see(Activity a, String text) {
        assertTrue(text + " in " + screen(a), Harness.waitFor(() -> screen(a).contains(text)));
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    /**
     * A wrapped adapter counts header and footer views too, so both are subtracted to leave data
     * rows only.
     */
    static int rows(ListView l) {
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    static View row(ListView l, int index) {
        // The view is built straight from the adapter with no view to reuse, so it works for rows
        // that are not laid out.
        return l.getAdapter().getView(l.getHeaderViewsCount() + index, null, l);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Settling after the click lets any screen or request it starts run before the next step.
        Harness.settle();
    }

    @Test
    public void cardWalletShowsUsableThenUsedMemberCardsAndOpensACard() {
        login(launch(), "13800000001", "123456");
        Activity wallet = open("ycjt://cardwallet");
        click(wallet, R.id.card);
        Activity cards = Harness.follow(wallet);
        see(cards, "咖啡会员卡");
        // The usable tab must not show the used card. The text_right tab later swaps the two.
        assertFalse(screen(cards).contains("旧会员卡"));
        row(list(cards), 0).performClick();
        Intent business = shadowOf(cards).getNextStartedActivity();
        // Opening a card starts a screen for the user with id 2, passed as userId.
        assertEquals("2", business.getStringExtra("userId"));
        click(cards, R.id.text_right);
        see(cards, "旧会员卡");
        assertFalse(screen(cards).contains("咖啡会员卡"));
        click(wallet, R.id.ticket);
        see(Harness.follow(wallet), "满50减10");
    }

    @Test
    public void couponTabsShowTheCouponEmptyTextThenUsedCoupons() {
        login(launch(), "13800000004", "abc123");
        Activity tickets = open("ycjt://ticketlist");
        // User 4 has no usable coupon, so the first tab shows the empty text. Only the used tab
        // lists one.
        see(tickets, "暂无可用优惠券");
        click(tickets, R.id.text_right);
        see(tickets, "满30减5");
    }

    @Test
    public void cardRecordListsTheMerchantsCardsWithTheirHolders() {
        login(launch(), "13800000002", "123456");
        Activity records = open("ycjt://cardRecord");
        // Each record row is shown as the card or coupon name followed by its holder.
        see(records, "咖啡会员卡|小明");
        see(records, "满30减5|阿杰");
    }

    @Test
    public void tagGroupsInRowsOfThreeOpenTheUsersOfATagFilteredBySex() {
        login(launch(), "13800000001", "123456");
        InterestSearchUserActivity tags = open("ycjt://findtaglist?type=1");
        see(tags, "全部标签");
        see(tags, "兴趣 >|摄影|旅行|美食");
        see(tags, "运动 >|跑步");
        // The 兴趣 group fits its three tags in one row and 运动 fits its one tag in another, making
        // two data rows.
        assertEquals(2, rows(list(tags)));
        View first = row(list(tags), 0);
        // rows_tag2 is the second tag of the first row, 旅行, which opens that tag's user list.
        first.findViewById(R.id.rows_tag2).performClick();
        LabelSearchUserActivity users = (LabelSearchUserActivity) Harness.follow(tags);
        see(users, "“ 旅行 ” 标签");
        ListView l = list(users);
        assertEquals(3, rows(l));
        click(users, R.id.screen);
        // Filter item 2 narrows the three users down to one, Lily, who has user id 5.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(Harness.waitFor(() -> rows(l) == 1));
        assertEquals("Lily", ((TextView) row(l, 0).findViewById(R.id.user_name)).getText().toString());
        row(l, 0).performClick();
        assertEquals("5", shadowOf(users).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void certificationClassesKeepTwoClassesInOneRowAndOpenTheirGroup() {
        login(launch(), "13800000001", "123456");
        InterestSearchUserActivity classes = open("ycjt://findtaglist?type=2");
        see(classes, "全部认证分类");
        see(classes, "认证商家 >|餐饮|零售");
        // Both classes of 认证商家 fit in a single row.
        assertEquals(1, rows(list(classes)));
        // The header opens the group's own page, which lists its classes without the ">" marker.
        row(list(classes), 0).findViewById(R.id.rows_header).performClick();
        Activity group = Harness.follow(classes);
        see(group, "认证商家|餐饮|零售");
        assertFalse(screen(group).contains(">"));
        row(list(group), 0).findViewById(R.id.rows_tag1).performClick();
        Activity users = Harness.follow(group);
        see(users, "“ 餐饮 ” 标签");
        assertEquals(2, rows(list(users)));
    }

    @Test
    public void memberListOrdersByActivityThenByRegistration() {
        Activity members = open("ycjt://activeUserList");
        ListView l = list(members);
        assertTrue(Harness.waitFor(() -> rows(l) > 0));
        // By default the first member is 阿杰. The nearby_people button switches the order so that
        // 老王 comes first.
        assertEquals("阿杰", ((NearByUserInfo) l.getAdapter().getItem(l.getHeaderViewsCount())).getName());
        click(members, R.id.nearby_people);
        assertTrue(Harness.waitFor(() -> rows(l) > 0 && "老王".equals(((NearByUserInfo) l.getAdapter().getItem(l.getHeaderViewsCount())).getName())));
    }

    @Test
    public void myCertificationsMarkTheCurrentOne() {
        login(launch(), "13800000001", "123456");
        Activity certs = open("ycjt://userAuthentication");
        see(certs, "当前认证|餐饮商家|认证商家");
        ListView l = list(certs);
        assertEquals(2, rows(l));
        // rows_extra is hidden on the first row and shown on the second.
        assertEquals(View.GONE, row(l, 0).findViewById(R.id.rows_extra).getVisibility());
        assertEquals(View.VISIBLE, row(l, 1).findViewById(R.id.rows_extra).getVisibility());

        // A second login in the same test switches to user 4, whose certification page shows the
        // empty text.
        login(launch(), "13800000004", "abc123");
        see(open("ycjt://userAuthentication"), "暂无认证");
    }

    @Test
    public void myCertificationsOpenForAUserWithNone() {
        login(launch(), "13800000002", "123456");
        Activity certs = open("ycjt://userAuthentication");
        see(certs, "我的认证|暂无认证");
        assertEquals(0, rows(list(certs)));
    }
}
