// Stand-in back end: forum thread list and delete, "my circles", and the merchant home with its likes.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.needLogin;
import static net.duohuo.stubserver.StubServer.ok;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.UserRoutes.addOnce;
import static net.duohuo.stubserver.UserRoutes.has;
import static net.duohuo.stubserver.UserRoutes.isFollowing;
import static net.duohuo.stubserver.UserRoutes.where;

final class ForumRoutes {

    private ForumRoutes() {
    }

    static void register(StubServer s) {
        s.on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : where(s, "threads", "fid", r.p("fid"))) {
                JSONObject t = (JSONObject) o;
                JSONObject u = s.user(t.getString("user_id"));
                JSONObject row = pick(t, "tid", "title", "des", "click", "pics");
                row.put("userId", u.get("user_id"));
                row.put("userName", u.get("name"));
                row.put("userHead", u.get("head"));
                row.put("group_ico_src", u.get("groupIconSrc"));
                row.put("lastpost", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.getLongValue("create_time") * 1000)));
                row.put("link", "magapp://threadInfo?tid=" + t.get("tid"));
                row.put("applaud", has(t.getJSONArray("applauds"), r.meId()));
                row.put("applaudCount", t.getJSONArray("applauds").size());
                row.put("create_time", t.get("create_time"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
            return page(r, rows);
        }, "mag/circle/v2/forum/forumView");
        s.on(r -> {
            JSONObject f = s.find("forums", "fid", r.p("fid"));
            if (f == null) {
                return fail("版块不存在");
            }
            return ok("list", f.containsKey("sorts") ? f.get("sorts") : new JSONArray());
        }, "mag/circle/v1/Forum/listSortByFid");
        s.onUser((r, me) -> {
            JSONObject f = s.find("forums", "fid", r.p("fid"));
            if (f == null) {
                return fail("版块不存在");
            }
            if (f.containsKey("sorts") && f.getJSONArray("sorts").stream()
                    .noneMatch(o -> ((JSONObject) o).getString("sortid").equals(r.p("sortid")))) {
                return fail("请选择分类");
            }
            if (r.p("title").trim().isEmpty()) {
                return fail("请输入标题");
            }
            JSONObject t = r.pick("title", "sortid");
            t.put("tid", s.newId());
            t.put("fid", f.get("fid"));
            t.put("user_id", r.meId());
            t.put("des", r.p("content"));
            t.put("click", "0阅读");
            JSONArray pics = new JSONArray();
            for (String url : ShowRoutes.attachments(s, r.p("pics"))) {
                pics.add(new JSONObject().fluentPut("tburl", url).fluentPut("videoUrl", ""));
            }
            t.put("pics", pics);
            t.put("applauds", new JSONArray());
            t.put("create_time", System.currentTimeMillis() / 1000);
            s.rows("threads").add(t);
            return ok("msg", "发帖成功");
        }, "mag/circle/v1/Forum/threadAdd");
        s.onUser((r, me) -> {
            JSONObject t = s.find("threads", "tid", r.p("content_id"));
            if (t == null || t.getIntValue("user_id") != r.meId()) {
                return fail("无权删除");
            }
            s.rows("threads").remove(t);
            return ok("msg", "删除成功");
        }, "mag/circle/v1/Forum/contentDel");
        s.onUser((r, me) -> {
            if (r.p("link").isEmpty()) {
                return fail("收藏内容不存在");
            }
            if (UserRoutes.table(s, "collects").stream().anyMatch(o -> r.p("link").equals(((JSONObject) o).getString("link"))
                    && ((JSONObject) o).getIntValue("collector") == r.meId())) {
                return fail("已收藏");
            }
            JSONObject c = r.pick("title", "link", "pic", "user_id", "value");
            c.put("collector", r.meId());
            c.put("create_time", System.currentTimeMillis() / 1000);
            UserRoutes.table(s, "collects").add(c);
            return ok();
        }, "mag/user/v1/User/userCollectAdd");
        s.onUser((r, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.rows("circles")) {
                JSONObject c = (JSONObject) o;
                if (!has(c.getJSONArray("members"), r.meId())) {
                    continue;
                }
                JSONObject row = pick(c, "id", "name");
                row.put("simpledes", c.get("des"));
                row.put("link", "magapp://showMultiplelist?circleId=" + c.get("id"));
                JSONArray titles = new JSONArray();
                for (Object show : where(s, "shows", "circle_id", c.get("id"))) {
                    JSONObject title = new JSONObject();
                    title.put("title", ((JSONObject) show).get("content"));
                    titles.add(title);
                }
                row.put("list", titles);
                row.put("totalcount", titles.size());
                row.put("updateCount", titles.size());
                rows.add(c.get("id").equals(me.get("top_circle")) ? 0 : rows.size(), row);
            }
            return page(r, rows);
        }, "mag/user/v1/user/userCircle");
        s.on(r -> {
            JSONObject m = s.find("merchants", "user_id", r.p("user_id"));
            if (m == null) {
                return fail("商家不存在");
            }
            JSONObject d = pick(m, "user_id", "shop_time", "address", "phone", "des", "tags", "pics", "coupons", "takeaway");
            JSONObject u = s.user(m.getString("user_id"));
            d.put("name", u.get("name"));
            d.put("head", u.get("head"));
            d.put("like_count", m.getJSONArray("likes").size());
            d.put("is_like", has(m.getJSONArray("likes"), r.meId()));
            d.put("is_fans", isFollowing(s, r.meId(), m.getIntValue("user_id")));
            return ok("data", d);
        }, "mag/user/v1/Merchant/businessHome");
        s.onUser((r, me) -> {
            JSONObject m = s.find("merchants", "user_id", r.p("user_id"));
            if (m == null) {
                return fail("商家不存在");
            }
            if (r.path.toLowerCase().contains("cancel")) {
                m.getJSONArray("likes").remove((Object) r.meId());
            } else {
                addOnce(m.getJSONArray("likes"), r.meId());
            }
            return ok();
        }, "mag/user/v1/Merchant/like", "mag/user/v1/Merchant/cancelLike");
    }
}
