// Stand-in back end: notification and privacy settings, user home and its posts, gifts, collects, dating
// and its unpaid pay orders.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.needLogin;
import static net.duohuo.stubserver.StubServer.ok;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.UserRoutes.isFollowing;
import static net.duohuo.stubserver.UserRoutes.table;
import static net.duohuo.stubserver.UserRoutes.where;

final class UserPageRoutes {

    private static final List<String> NOTIFY_KEYS = Arrays.asList("info_push", "weather_notify", "comment_notify",
            "attention_notify", "at_notify", "praice_notify", "friend_notify", "chatapply_notify", "group_notify", "money_notify");
    private static final long[] ROLE_SECONDS = {0, 10 * 86400, 30 * 86400, 365 * 86400};

    private UserPageRoutes() {
    }

    static void register(StubServer s) {
        s.onUser((r, me) -> ok("data", settings(me)), "mag/user/v2/userNotify/notifySettingGet");
        s.onUser((r, me) -> {
            if (!NOTIFY_KEYS.contains(r.p("key"))) {
                return fail("设置项不存在");
            }
            return set(r, r.p("key"), 1);
        }, "mag/user/v2/userNotify/notifySettingUpdate");
        s.onUser((r, me) -> set(r, "privacy_chat", 1), "mag/user/v1/user/privacyChatSetting");
        s.onUser((r, me) -> set(r, "home_visible", 4), "mag/user/v1/user/homePageSetting");
        s.onUser((r, me) -> set(r, "activity_role", 3), "mag/user/v1/User/activityRoleSetting");

        s.on(r -> {
            JSONObject u = s.user(r.p("user_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!visible(s, u, r.meId())) {
                return fail("该用户设置了主页权限，你暂时无法查看");
            }
            JSONObject d = pick(u, "user_id", "name", "head", "sign");
            d.put("is_followed", isFollowing(s, r.meId(), u.getIntValue("user_id")));
            return ok("data", d);
        }, "mag/user/v2/user/userHomev2");
        s.on(r -> {
            JSONObject u = s.user(r.p("user_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!visible(s, u, r.meId())) {
                return page(r, new ArrayList<>());
            }
            long role = ROLE_SECONDS[settings(u).getIntValue("activity_role")];
            long since = u.getIntValue("user_id") == r.meId() || role == 0 ? 0 : System.currentTimeMillis() / 1000 - role;
            List<JSONObject> out = new ArrayList<>();
            contents(s, out, u, "shows", "show", since, r.meId());
            contents(s, out, u, "threads", "forum", since, r.meId());
            contents(s, out, u, "punch_cards", "punchCard", since, r.meId());
            out.sort(Comparator.comparing((JSONObject o) -> !o.getBooleanValue("top")).thenComparingLong(o -> -o.getLongValue("create_time")));
            return page(r, new ArrayList<>(out));
        }, "mag/user/v1/user/userContentList");

        s.on(r -> ok("list", s.rows("gifts")), "mag/operative/v1/Gift/giftAllAvailableList");
        s.onUser((r, me) -> {
            JSONObject gift = s.find("gifts", "id", r.p("gift_id"));
            JSONObject to = s.user(r.p("user_id"));
            if (gift == null || to == null || to == me) {
                return fail("无法赠送");
            }
            int score = me.getIntValue("score");
            if (score < gift.getIntValue("price")) {
                return fail(me.getString("coinName") + "不足");
            }
            me.put("score", "" + (score - gift.getIntValue("price")));
            JSONObject g = new JSONObject();
            g.put("gift_id", gift.get("id"));
            g.put("from", me.get("user_id"));
            g.put("to", to.get("user_id"));
            table(s, "given_gifts").add(g);
            return ok();
        }, "mag/operative/v1/Gift/userGivingGift");

        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "collects", "collector", r.meId())) {
                JSONObject c = (JSONObject) o;
                if (!c.containsKey("id")) {
                    c.put("id", s.newId());
                }
                JSONObject row = pick(c, "id", "title", "link", "pic", "value");
                JSONObject author = s.user(c.getString("user_id"));
                row.put("user_name", author == null ? "" : author.get("name"));
                row.put("user_head", author == null ? "" : author.get("head"));
                row.put("create_time", ShowRoutes.time(c));
                row.put("publish_time", ShowRoutes.time(published(s, c)));
                out.add(row);
            }
            return page(r, out);
        }, "mag/user/v1/User/userCollectList");
        s.onUser((r, me) -> {
            boolean removed = table(s, "collects").removeIf(o -> r.p("id").equals(((JSONObject) o).getString("id"))
                    && ((JSONObject) o).getIntValue("collector") == r.meId());
            return removed ? ok() : fail("收藏不存在");
        }, "mag/user/v1/User/cancelCollect");

        s.onUser((r, me) -> {
            JSONObject d = new JSONObject();
            d.put("bg_pic", "");
            d.put("is_perfect", !me.getString("head").isEmpty() && !me.getString("sign").isEmpty());
            return ok("data", d);
        }, "mag/addon/v1/friend/index");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : s.rows("users")) {
                JSONObject u = (JSONObject) o;
                if (u.getIntValue("sex") != me.getIntValue("sex") && like(s, me.getIntValue("user_id"), u.getIntValue("user_id")) == null) {
                    out.add(dating(u));
                }
            }
            return page(r, out);
        }, "mag/addon/v1/friend/getMatchingFriends");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "friend_likes", "like_id", r.meId())) {
                JSONObject l = (JSONObject) o;
                if (l.getIntValue("like") == 1 && like(s, r.meId(), l.getIntValue("user_id")) == null) {
                    out.add(dating(s.user(l.getString("user_id"))));
                }
            }
            return page(r, out);
        }, "mag/addon/v1/friend/getHiUser");
        s.onUser((r, me) -> {
            int other = r.i("user_id", 0);
            if (s.user("" + other) == null || other == r.meId()) {
                return fail("用户不存在");
            }
            JSONObject l = like(s, r.meId(), other);
            if (l == null) {
                l = new JSONObject();
                l.put("user_id", r.meId());
                l.put("like_id", other);
                s.rows("friend_likes").add(l);
            }
            l.put("like", r.i("like", 0));
            JSONObject back = like(s, other, r.meId());
            JSONObject d = new JSONObject();
            d.put("is_pair", l.getIntValue("like") == 1 && back != null && back.getIntValue("like") == 1);
            return ok("data", d);
        }, "mag/addon/v1/friend/saveLike");
        // A billing stand-in: orders are recorded but no payment service stands behind any pay
        // type, the wallet included, so every order stays unpaid.
        s.onUser((r, me) -> {
            JSONObject to = s.user(r.p("type_value"));
            if (!"dating_hi".equals(r.p("type")) || to == null || to == me) {
                return fail("订单信息有误");
            }
            if (!Arrays.asList("wallet", "wxpay", "alipay").contains(r.p("pay_type"))) {
                return fail("支付方式无效");
            }
            JSONObject order = r.pick("type", "type_value", "pay_type");
            order.put("order_id", "" + s.newId());
            order.put("user_id", me.get("user_id"));
            order.put("paid", 0);
            table(s, "orders").add(order);
            return ok("data", order);
        }, "core/pay/pay/payOrder");
        s.onUser((r, me) -> {
            for (Object o : table(s, "orders")) {
                if (r.p("order_id").equals(((JSONObject) o).getString("order_id")) && ((JSONObject) o).getIntValue("user_id") == r.meId()) {
                    return ok("data", o);
                }
            }
            return fail("订单不存在");
        }, "core/pay/pay/walletPay");
    }

    static JSONObject settings(JSONObject u) {
        if (!u.containsKey("settings")) {
            JSONObject st = new JSONObject();
            for (String k : NOTIFY_KEYS) {
                st.put(k, 1);
            }
            st.put("privacy_chat", 1);
            st.put("home_visible", 0);
            st.put("activity_role", 0);
            u.put("settings", st);
        }
        return u.getJSONObject("settings");
    }

    private static JSONObject set(StubServer.Req r, String key, int max) {
        int value = r.i("value", -1);
        if (value < 0 || value > max) {
            return fail("设置值无效");
        }
        settings(r.me()).put(key, value);
        return ok();
    }

    // home_visible: 0 all, 1 my fans, 2 whom I follow, 3 mutual, 4 only me.
    private static boolean visible(StubServer s, JSONObject owner, int viewer) {
        int id = owner.getIntValue("user_id");
        boolean fan = isFollowing(s, viewer, id);
        boolean followed = isFollowing(s, id, viewer);
        switch (settings(owner).getIntValue("home_visible")) {
            case 1:
                return id == viewer || fan;
            case 2:
                return id == viewer || followed;
            case 3:
                return id == viewer || fan && followed;
            case 4:
                return id == viewer;
            default:
                return true;
        }
    }

    private static void contents(StubServer s, List<JSONObject> out, JSONObject u, String table, String type, long since, int viewer) {
        JSONObject top = u.getJSONObject("top");
        for (Object o : where(s, table, "user_id", u.get("user_id"))) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("create_time") < since) {
                continue;
            }
            boolean forum = "forum".equals(type);
            String id = c.getString(forum ? "tid" : "id");
            JSONObject row = new JSONObject();
            row.put(forum ? "tid" : "id", id);
            row.put("type", type);
            row.put("title", forum ? c.get("title") : c.get("content"));
            row.put("pics", c.get("pics") instanceof JSONArray ? c.get("pics") : new JSONArray());
            row.put("videoUrl", c.containsKey("videoUrl") ? c.get("videoUrl") : c.get("video"));
            JSONArray applauds = c.getJSONArray("applauds");
            row.put("applaudCount", applauds.size());
            row.put("is_applaud", applauds.contains(viewer));
            JSONArray comments = c.getJSONArray("comments");
            row.put("commentCount", comments == null ? 0 : comments.size());
            row.put("top", top != null && type.equals(top.getString("type")) && id.equals(top.getString("type_value")));
            row.put("create_time", c.get("create_time"));
            row.put("createTimeStr", ShowRoutes.time(c));
            row.put("click", c.get("click"));
            row.put("link", forum ? "magapp://threadInfo?tid=" + id : "magapp://" + ("show".equals(type) ? "showView" : "punchCardContentView") + "?id=" + id);
            JSONObject place = forum ? s.find("forums", "fid", c.get("fid")) : s.find("circles", "id", c.get("circle_id"));
            row.put("forumName", place == null ? "" : place.get("name"));
            out.add(row);
        }
    }

    // The collected show or thread named by the collect's link; the collect itself when it names none.
    private static JSONObject published(StubServer s, JSONObject collect) {
        Matcher m = Pattern.compile("(showView\\?id|threadInfo\\?tid)=(\\d+)").matcher(collect.getString("link"));
        JSONObject c = !m.find() ? null : m.group(1).startsWith("show") ? s.find("shows", "id", m.group(2)) : s.find("threads", "tid", m.group(2));
        return c == null ? collect : c;
    }

    private static JSONObject like(StubServer s, int from, int to) {
        for (Object o : table(s, "friend_likes")) {
            if (UserRoutes.isPair((JSONObject) o, "user_id", from, "like_id", to)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject dating(JSONObject u) {
        JSONObject row = pick(u, "user_id", "name", "head");
        row.put("des", u.get("sign"));
        return row;
    }
}
