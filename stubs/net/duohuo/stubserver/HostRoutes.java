// Stand-in back end: the lists of the merchant, praise, member, circle, circle tree, thread and "my posts" screens.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static net.duohuo.stubserver.StubServer.needLogin;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.UserRoutes.has;
import static net.duohuo.stubserver.UserRoutes.where;

final class HostRoutes {

    private HostRoutes() {
    }

    static void register(StubServer s) {
        s.on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.rows("merchants")) {
                JSONObject m = (JSONObject) o;
                JSONObject u = s.user(m.getString("user_id"));
                JSONObject row = pick(u, "name", "head");
                row.put("userId", m.get("user_id"));
                row.put("des", m.get("des"));
                row.put("shopAddress", m.get("address"));
                row.put("click", m.getJSONArray("likes").size());
                row.put("openBusinessHome", true);
                JSONArray tags = new JSONArray();
                for (Object t : m.getJSONArray("tags")) {
                    JSONObject tag = new JSONObject();
                    tag.put("name", t);
                    tags.add(tag);
                }
                row.put("tags", tags);
                rows.add(row);
            }
            return page(r, rows);
        }, "mag/user/v1/Merchant/businessList");
        s.on(r -> {
            Set<Object> ids = new LinkedHashSet<>();
            for (Object o : where(s, "shows", "circle_id", r.p("circle_id"))) {
                ids.addAll(((JSONObject) o).getJSONArray("applauds"));
            }
            List<Object> rows = new ArrayList<>();
            for (Object id : ids) {
                JSONObject row = new JSONObject();
                row.put("userId", id);
                row.put("user", pick(s.user(String.valueOf(id)), "name", "head", "certPicUrl", "sex"));
                rows.add(row);
            }
            return page(r, rows);
        }, "mag/circle/v1/show/applaudPage");
        s.on(r -> {
            JSONObject forum = s.find("forums", "fid", r.p("fid"));
            JSONObject c = s.find("circles", "id", forum == null ? r.p("circle_id") : forum.get("circle_id"));
            List<Object> rows = new ArrayList<>();
            for (Object id : c == null ? new JSONArray() : c.getJSONArray("members")) {
                JSONObject row = pick(s.user(String.valueOf(id)), "name", "sex", "head");
                row.put("userId", id);
                rows.add(row);
            }
            return page(r, rows);
        }, "mag/circle/v1/forum/forumFansList");
        s.on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.rows("circles")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = pick(c, "icon", "name", "des");
                row.put("link", link(c));
                rows.add(row);
            }
            return page(r, rows);
        }, "mag/circle/v1/circle/circleList");
        s.on(r -> {
            long today = System.currentTimeMillis() / 1000 - 86400;
            List<Object> circles = new ArrayList<>();
            for (Object o : s.rows("circles")) {
                JSONObject c = (JSONObject) o;
                if (!r.p("user_id").isEmpty() && !has(c.getJSONArray("members"), r.i("user_id", 0))) {
                    continue;
                }
                JSONObject item = pick(c, "name");
                item.put("iconUrl", c.get("icon"));
                item.put("link", link(c));
                item.put("post_today", where(s, "shows", "circle_id", c.get("id")).stream()
                        .filter(show -> ((JSONObject) show).getLongValue("create_time") > today).count());
                circles.add(item);
            }
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < circles.size(); i += 2) {
                JSONObject row = new JSONObject();
                row.put("item", new JSONArray(circles.subList(i, Math.min(i + 2, circles.size()))));
                rows.add(row);
            }
            return page(r, rows);
        }, "mag/circle/v1/circle/circleGroup");
        s.on(r -> {
            List<Object> mine = new ArrayList<>();
            List<Object> all = new ArrayList<>();
            mine.add(treeRow("-1", "我的圈子"));
            all.add(treeRow("0", "全部圈子"));
            for (Object o : s.rows("circles")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = treeRow("0", null);
                row.putAll(pick(c, "id", "name", "des"));
                row.put("iconUrl", c.get("icon"));
                row.put("link", link(c));
                row.put("joined", has(c.getJSONArray("members"), r.meId()));
                all.add(row);
                if (row.getBooleanValue("joined")) {
                    JSONObject my = row.clone();
                    my.put("catid", "-1");
                    mine.add(my);
                }
            }
            if (mine.size() == 1) {
                JSONObject none = treeRow("-1", null);
                none.put("default", true);
                mine.add(none);
            }
            mine.addAll(all);
            return page(r, mine);
        }, "mag/circle/v1/Circle/circleTree");
        s.onUser((r, me) -> {
            r.params.put("user_id", r.me().getString("user_id"));
            r.params.put("step", "1000");
            String page = r.p("page");
            r.params.put("page", "1");
            List<Object> rows = new ArrayList<>();
            for (Object o : s.routes.get("mag/user/v1/user/usercontentlist").handle(r).getJSONArray("list")) {
                JSONObject row = (JSONObject) o;
                if (r.p("type").equals(row.getString("type"))) {
                    rows.add(row);
                }
            }
            r.params.remove("step");
            r.params.put("page", page);
            return page(r, rows);
        }, "mag/user/v2/user/userForumOrShowPage");
    }

    private static String link(JSONObject circle) {
        return "magapp://showMultiplelist?circleId=" + circle.get("id");
    }

    private static JSONObject treeRow(String catid, String title) {
        JSONObject row = new JSONObject();
        row.put("catid", catid);
        row.put("title", title);
        return row;
    }
}
