// Stand-in back end: circle, forum, show, punch-card, page-config, tool, info and attachment endpoints.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.needLogin;
import static net.duohuo.stubserver.StubServer.ok;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.UserRoutes.addOnce;
import static net.duohuo.stubserver.UserRoutes.has;
import static net.duohuo.stubserver.UserRoutes.table;
import static net.duohuo.stubserver.UserRoutes.where;

final class CircleRoutes {

    private static final String C = "mag/circle/v1/";

    private CircleRoutes() {
    }

    static void register(StubServer s) {
        s.on(r -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null) {
                return fail("圈子不存在");
            }
            JSONObject d = pick(c, "id", "name", "des", "icon", "pic", "business");
            d.put("isjoined", has(c.getJSONArray("members"), r.meId()));
            d.put("members_count", c.getJSONArray("members").size());
            d.put("createTimeStr", ShowRoutes.time(c));
            JSONArray topics = new JSONArray();
            for (Object o : where(s, "topics", "circle_id", c.get("id"))) {
                JSONObject t = (JSONObject) o;
                topics.add(pick(t, "name").fluentPut("pic", t.get("icon")).fluentPut("link", "magapp://topicContentList?topicId=" + t.get("id")));
            }
            d.put("topics", topics);
            return ok("data", d);
        }, C + "show/circleView");
        s.on(r -> {
            JSONObject f = s.find("forums", "fid", r.p("fid"));
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (f == null || c == null) {
                return fail("版块不存在");
            }
            JSONObject d = pick(f, "fid", "circle_id", "name", "des", "icon");
            d.put("isjoined", has(c.getJSONArray("members"), r.meId()));
            JSONArray children = new JSONArray();
            for (Object id : f.getJSONArray("children")) {
                JSONObject child = pick(s.find("forums", "fid", id), "icon", "name", "des");
                child.put("link", "magapp://forumThreadList?fid=" + id + "&circleId=" + f.get("circle_id"));
                children.add(child);
            }
            d.put("children", children);
            return ok("data", d);
        }, C + "forum/forumDetail");
        s.on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.rows("circles")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = pick(c, "id", "name", "members");
                row.put("simpledes", c.get("des"));
                row.put("iconSmall", c.get("icon"));
                row.put("link", "magapp://showMultiplelist?circleId=" + c.get("id"));
                row.put("joined", has(c.getJSONArray("members"), r.meId()));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(o -> -((JSONObject) o).getJSONArray("members").size()));
            return page(r, rows);
        }, C + "circle/circleRecommend");
        s.onUser((r, me) -> join(s, r, true), C + "show/circleAttention");
        s.onUser((r, me) -> join(s, r, false), C + "show/circleCancleAttention");
        s.onUser((r, me) -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null || !has(c.getJSONArray("members"), r.meId())) {
                return fail("请先加入圈子");
            }
            r.me().put("top_circle", c.get("id"));
            return ok("msg", "置顶成功");
        }, C + "circle/toTopMyCircle");
        s.on(r -> showList(s, r, false), C + "show/contentNewv3");
        s.on(r -> showList(s, r, true), "mag/circle/v2/show/contentVideo");
        s.onUser((r, me) -> applaud(s, r, "shows", "id"), C + "show/contentAddApplaud", C + "show/contentCancelApplaud");
        s.onUser((r, me) -> applaud(s, r, "threads", "tid"), C + "Forum/contentAddApplaud", C + "Forum/contentCancelApplaud");
        s.onUser((r, me) -> applaud(s, r, "punch_cards", "id"), C + "PunchCard/contentAddApplaud", C + "PunchCard/contentCancelApplaud");

        s.on(r -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null) {
                return fail("圈子不存在");
            }
            Map<Integer, List<JSONObject>> byUser = punches(s, c, 0);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, List<JSONObject>> e : byUser.entrySet()) {
                JSONObject u = s.user("" + e.getKey());
                JSONObject row = pick(u, "user_id", "certPicUrl");
                row.put("user_name", u.get("name"));
                row.put("user_head", u.get("head"));
                row.put("punch_card_num", e.getValue().size());
                row.put("last_punch_card_time", ShowRoutes.time(e.getValue().get(0)));
                rows.add(row);
            }
            JSONObject answer = page(r, rows);
            JSONObject me = r.me();
            if (me != null) {
                List<JSONObject> mine = byUser.get(r.meId());
                answer.put("user_head", me.get("head"));
                answer.put("user_name", me.get("name"));
                answer.put("certPicUrl", me.get("certPicUrl"));
                answer.put("punch_card_num", mine == null ? 0 : mine.size());
                answer.put("last_punch_card_time", mine == null ? "" : ShowRoutes.time(mine.get(0)));
            }
            answer.put("task_num", c.get("task_num"));
            return answer;
        }, C + "PunchCard/taskRank");
        s.on(r -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null) {
                return fail("圈子不存在");
            }
            long since = "2".equals(r.p("type")) ? System.currentTimeMillis() / 1000 - 7 * 86400 : 0;
            List<Map.Entry<Integer, List<JSONObject>>> ranked = new ArrayList<>(punches(s, c, since).entrySet());
            ranked.sort(Comparator.comparingInt(e -> -e.getValue().size()));
            List<Object> rows = new ArrayList<>();
            int myRank = 0;
            for (Map.Entry<Integer, List<JSONObject>> e : ranked) {
                JSONObject u = s.user("" + e.getKey());
                JSONObject row = pick(u, "user_id", "certPicUrl");
                row.put("ranking", rows.size() + 1);
                row.put("user_name", u.get("name"));
                row.put("user_head", u.get("head"));
                row.put("punch_card_num", e.getValue().size());
                row.put("gold_coins_num", u.get("score"));
                rows.add(row);
                myRank = e.getKey() == r.meId() ? rows.size() : myRank;
            }
            JSONObject answer = page(r, rows);
            JSONObject me = r.me();
            if (me != null) {
                answer.put("user_head", me.get("head"));
                answer.put("user_name", me.get("name"));
                answer.put("certPicUrl", me.get("certPicUrl"));
                answer.put("medalPicUrl", me.get("medalPicUrl"));
                answer.put("group_ico_src", me.get("groupIconSrc"));
                answer.put("gold_coins_num", me.get("score"));
                answer.put("rank_num", myRank);
                answer.put("punch_card_num", myRank == 0 ? 0 : ((JSONObject) rows.get(myRank - 1)).get("punch_card_num"));
            }
            return answer;
        }, C + "PunchCard/habitAllRank");
        s.onUser((r, me) -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null || c.getIntValue("task_num") == 0) {
                return fail("该圈子没有打卡任务");
            }
            if (!has(c.getJSONArray("members"), r.meId())) {
                return fail("请先加入圈子");
            }
            if (r.p("content").trim().isEmpty() && r.p("pics").isEmpty() && r.p("video").isEmpty()) {
                return fail("请输入打卡内容");
            }
            JSONObject p = r.pick("content", "pics", "video", "location", "lng", "lat");
            p.put("id", s.newId());
            p.put("circle_id", c.get("id"));
            p.put("user_id", r.meId());
            p.put("applauds", new JSONArray());
            p.put("create_time", System.currentTimeMillis() / 1000);
            s.rows("punch_cards").add(p);
            return ok("msg", "打卡成功");
        }, C + "PunchCard/contentAdd");

        s.on(r -> {
            JSONObject answer = new JSONObject();
            answer.put("success", true);
            answer.putAll(s.db.getJSONObject("pages"));
            return answer;
        }, "mag/index/v2/index/pages");
        s.on(r -> {
            long now = System.currentTimeMillis() / 1000;
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "ads", "place", r.p("place"))) {
                if (((JSONObject) o).getLongValue("endTime") > now) {
                    out.add(pick((JSONObject) o, "beginTime", "endTime", "pics", "link"));
                }
            }
            return ok("list", out);
        }, "mag/operative/v1/ad/listNotEndByPlace");
        s.on(r -> ok("data", s.db.getJSONObject("tools")), "mag/config/v1/Tools/toolsAllGet");
        s.on(r -> page(r, where(s, "infos", "cat_id", r.p("cat_id"))), "mag/info/v2/info/infoListByCatId");
        s.on(r -> {
            JSONObject cat = s.find("info_cats", "id", r.p("cat_id"));
            return cat == null ? fail("分类不存在") : ok("data", pick(cat, "style_type"));
        }, "mag/info/v2/info/getInfoStyleType");
        s.on(r -> page(r, s.rows("subjects")), "mag/info/v1/Info/infoSubject");
        s.onUser((r, me) -> {
            if (r.files.isEmpty()) {
                return fail("请选择文件");
            }
            JSONObject a = new JSONObject();
            a.put("aid", "" + s.newId());
            a.put("url", s.store(r, r.files.keySet().iterator().next()));
            table(s, "attachments").add(a);
            return ok("data", a);
        }, "core/attachment/attachment/uploadOssPicNew", "core/attachment/attachment/uploadOssVideoNew",
                "core/attachment/attachment/uploadOssAudioNew");
    }

    private static JSONObject join(StubServer s, StubServer.Req r, boolean join) {
        JSONObject c = s.find("circles", "id", r.p("circle_id"));
        if (c == null) {
            return fail("圈子不存在");
        }
        if (join) {
            addOnce(c.getJSONArray("members"), r.meId());
        } else {
            c.getJSONArray("members").remove((Object) r.meId());
        }
        return ok("msg", join ? "加入成功" : "已退出圈子");
    }

    private static JSONObject showList(StubServer s, StubServer.Req r, boolean videoOnly) {
        List<Object> rows = new ArrayList<>();
        for (Object o : where(s, "shows", "circle_id", r.p("circle_id"))) {
            JSONObject show = (JSONObject) o;
            if (videoOnly && show.getString("videoUrl").isEmpty()) {
                continue;
            }
            JSONObject row = pick(show, "id", "style_type", "content", "pics", "videoUrl", "create_time");
            JSONObject u = s.user(show.getString("user_id"));
            JSONObject user = pick(u, "name", "head", "certPicUrl");
            user.put("id", u.get("user_id"));
            user.put("level", u.get("groupName"));
            row.put("user", user);
            row.put("applaud", has(show.getJSONArray("applauds"), r.meId()));
            row.put("applaudCount", show.getJSONArray("applauds").size());
            row.put("commentList", show.get("comments"));
            row.put("createTimeStr", new java.text.SimpleDateFormat("MM-dd HH:mm").format(show.getLongValue("create_time") * 1000));
            JSONArray pics = show.getJSONArray("pics");
            JSONObject share = new JSONObject();
            share.put("title", u.get("name") + "的动态");
            share.put("des", show.get("content"));
            share.put("picurl", pics.isEmpty() ? "" : pics.getJSONObject(0).get("url"));
            share.put("linkurl", "https://app.site.example/mag/circle/v1/show/showView?id=" + show.get("id"));
            row.put("sharedata", new JSONArray(java.util.Collections.singletonList(share)));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
        return page(r, rows);
    }

    private static JSONObject applaud(StubServer s, StubServer.Req r, String table, String key) {
        JSONObject item = s.find(table, key, r.p("content_id"));
        if (item == null) {
            return fail("内容不存在");
        }
        if (r.path.toLowerCase().contains("cancel")) {
            item.getJSONArray("applauds").remove((Object) r.meId());
        } else {
            addOnce(item.getJSONArray("applauds"), r.meId());
        }
        return ok();
    }

    // Punch cards of a circle since a time, grouped by user, newest first.
    private static Map<Integer, List<JSONObject>> punches(StubServer s, JSONObject circle, long since) {
        List<Object> all = new ArrayList<>(where(s, "punch_cards", "circle_id", circle.get("id")));
        all.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
        Map<Integer, List<JSONObject>> byUser = new LinkedHashMap<>();
        for (Object o : all) {
            JSONObject p = (JSONObject) o;
            if (p.getLongValue("create_time") >= since) {
                byUser.computeIfAbsent(p.getIntValue("user_id"), k -> new ArrayList<>()).add(p);
            }
        }
        return byUser;
    }
}
