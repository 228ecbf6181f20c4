// Stand-in back end: topic, post-detail, member and video lists of the show screens.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.ok;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.UserRoutes.addOnce;
import static net.duohuo.stubserver.UserRoutes.has;
import static net.duohuo.stubserver.UserRoutes.isFollowing;
import static net.duohuo.stubserver.UserRoutes.where;

final class ShowRoutes {

    private static final String C = "mag/circle/v1/";

    private ShowRoutes() {
    }

    static void register(StubServer s) {
        s.on(r -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null) {
                return fail("圈子不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (Object id : c.getJSONArray("members")) {
                JSONObject u = s.user("" + id);
                JSONObject row = pick(u, "name", "sex", "head", "certPicUrl");
                row.put("userId", u.get("user_id"));
                rows.add(row);
            }
            return page(r, rows);
        }, C + "show/circleUser");
        s.on(r -> {
            JSONObject t = s.find("topics", "id", r.p("topic_id"));
            if (t == null) {
                return fail("话题不存在");
            }
            Set<Integer> ids = new LinkedHashSet<>();
            for (JSONObject show : shows(s, t)) {
                ids.add(show.getIntValue("user_id"));
            }
            List<Object> rows = new ArrayList<>();
            for (int id : ids) {
                JSONObject row = animate(s, r, id);
                for (JSONObject show : shows(s, t)) {
                    if (show.getIntValue("user_id") == id) {
                        row.put("applaudCount", row.getIntValue("applaudCount") + show.getJSONArray("applauds").size());
                        row.put("replyCount", row.getIntValue("replyCount") + show.getJSONArray("comments").size());
                    }
                }
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("applaudCount")));
            JSONObject answer = page(r, rows);
            answer.put("data", new JSONObject().fluentPut("initiator", animate(s, r, t.getIntValue("user_id"))));
            return answer;
        }, C + "Show/pageTopicUserList");
        s.on(r -> topics(s, r, ""), C + "show/topicRecommendPage", C + "show/topicPage");
        s.on(r -> topics(s, r, r.p("keyword")), C + "Show/topicSearch");
        s.on(r -> {
            JSONObject t = s.find("topics", "id", r.p("topic_id"));
            if (t == null) {
                return fail("话题不存在");
            }
            List<Object> items = new ArrayList<>();
            for (JSONObject show : shows(s, t)) {
                JSONObject item = pick(show, "id", "content", "videoUrl");
                item.put("user", user(s, show));
                JSONArray pics = new JSONArray();
                for (Object p : show.getJSONArray("pics")) {
                    pics.add(new JSONObject().fluentPut("tburl", ((JSONObject) p).get("urlSmall")));
                }
                item.put("picsArr", pics);
                item.put("picsCount", pics.size());
                item.put("isApplaud", has(show.getJSONArray("applauds"), r.meId()));
                item.put("applaudCount", show.getJSONArray("applauds").size());
                items.add(item);
            }
            JSONObject answer = page(r, pairs(items, "flowItem"));
            JSONArray winners = new JSONArray();
            for (Object o : t.getJSONArray("winners")) {
                JSONObject u = s.user(((JSONObject) o).getString("user_id"));
                JSONObject w = pick(u, "user_id", "name");
                w.put("remark", ((JSONObject) o).get("remark"));
                w.put("user_head", u.get("head"));
                w.put("cert_pic_url", u.get("certPicUrl"));
                w.put("group_ico_src", u.get("groupIconSrc"));
                w.put("medal_pic_url", u.get("medalPicUrl"));
                winners.add(w);
            }
            answer.put("data", new JSONObject().fluentPut("winners", winners));
            return answer;
        }, C + "Show/contentTopicApplaud");
        s.on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.rows("shows")) {
                JSONObject show = (JSONObject) o;
                JSONObject row = pick(show, "id", "pics", "videoUrl", "create_time");
                row.put("type", "show");
                row.put("title", show.get("content"));
                row.put("applaudCount", show.getJSONArray("applauds").size());
                row.put("commentCount", show.getJSONArray("comments").size());
                row.put("createTimeStr", time(show));
                row.put("link", "magapp://showView?id=" + show.get("id"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
            return page(r, rows);
        }, C + "show/contentNew");
        s.on(r -> {
            JSONObject show = s.find("shows", "id", r.p("id"));
            if (show == null) {
                return fail("内容不存在");
            }
            JSONObject d = pick(show, "id", "content", "pics", "videoUrl");
            JSONObject u = user(s, show);
            u.put("is_fans", isFollowing(s, r.meId(), u.getIntValue("id")));
            d.put("user", u);
            JSONObject c = s.find("circles", "id", show.get("circle_id"));
            if (c != null) {
                JSONObject circle = pick(c, "id", "name", "des");
                circle.put("iconSmall", c.get("icon"));
                circle.put("link", "magapp://showMultiplelist?circleId=" + c.get("id"));
                d.put("circle", circle);
            }
            d.put("createTimeStr", time(show));
            d.put("applaudCount", show.getJSONArray("applauds").size());
            d.put("commentCount", show.getJSONArray("comments").size());
            JSONObject share = new JSONObject();
            share.put("title", u.get("name") + "的动态");
            share.put("des", show.get("content"));
            share.put("linkurl", "https://app.site.example/mag/circle/v1/show/showView?id=" + show.get("id"));
            d.put("share", new JSONObject().fluentPut("openShare", true).fluentPut("sharedata", share));
            return ok("data", d);
        }, C + "show/showView");
        s.onUser((r, me) -> {
            JSONObject c = s.find("circles", "id", r.p("circle_id"));
            if (c == null) {
                return fail("圈子不存在");
            }
            if (r.p("content").trim().isEmpty() && r.p("pics").isEmpty()) {
                return fail("请输入内容或添加图片");
            }
            JSONObject show = new JSONObject();
            show.put("id", s.newId());
            show.put("circle_id", c.get("id"));
            show.put("user_id", r.meId());
            show.put("style_type", "friends");
            show.put("content", r.p("content"));
            JSONArray pics = new JSONArray();
            for (String url : attachments(s, r.p("pics"))) {
                pics.add(new JSONObject().fluentPut("url", url).fluentPut("urlSmall", url));
            }
            show.put("pics", pics);
            show.put("videoUrl", "");
            show.put("applauds", new JSONArray());
            show.put("comments", new JSONArray());
            show.put("create_time", System.currentTimeMillis() / 1000);
            s.rows("shows").add(show);
            return ok("msg", "发布成功");
        }, C + "Show/contentAdd");
        s.on(r -> {
            JSONObject show = s.find("shows", "id", r.p("content_id"));
            if (show == null) {
                return fail("内容不存在");
            }
            JSONArray comments = show.getJSONArray("comments");
            if (r.path.endsWith("showReplyList")) {
                JSONObject comment = (JSONObject) comments.stream().filter(c -> r.p("comment_id").equals(((JSONObject) c).getString("id"))).findFirst().orElse(null);
                if (comment == null) {
                    return fail("评论不存在");
                }
                comments = comment.getJSONArray("replies") == null ? new JSONArray() : comment.getJSONArray("replies");
            }
            List<Object> rows = new ArrayList<>();
            for (Object o : comments) {
                JSONObject c = (JSONObject) o;
                if ("1".equals(r.p("is_poster")) && !show.getString("user_id").equals(c.getString("user_id"))) {
                    continue;
                }
                JSONObject row = pick(c, "id", "content", "reply");
                row.put("content_id", show.get("id"));
                row.put("user", pick(s.user(c.getString("user_id")), "name", "head").fluentPut("id", c.get("user_id")));
                row.put("createTimeStr", time(c));
                row.put("applaudCount", applauds(c).size());
                row.put("isApplaud", has(applauds(c), r.meId()));
                row.put("replyCount", c.getJSONArray("replies") == null ? 0 : c.getJSONArray("replies").size());
                rows.add("desc".equals(r.p("order")) ? 0 : rows.size(), row);
            }
            if ("1".equals(r.p("is_hot"))) {
                rows.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("replyCount")));
            }
            return page(r, rows);
        }, "mag/circle/v2/show/showCommentv2", "mag/circle/v2/show/showReplyList");
        s.onUser((r, me) -> {
            JSONObject show = s.find("shows", "id", r.p("content_id"));
            if (show == null) {
                return fail("内容不存在");
            }
            if (r.p("content").trim().isEmpty() && r.p("pics").isEmpty()) {
                return fail("请输入评论内容");
            }
            JSONObject c = r.pick("content");
            c.put("id", s.newId());
            c.put("user_id", r.meId());
            c.put("name", me.get("name"));
            c.put("pics", attachments(s, r.p("pics")));
            c.put("create_time", System.currentTimeMillis() / 1000);
            JSONObject[] to = comment(s, r.p("reply_id"));
            if (to != null && to[0] == show) {
                c.put("reply", pick(to[1], "name", "content"));
                replies(to[2]).add(c);
            }
            show.getJSONArray("comments").add(c);
            return ok("msg", "评论成功");
        }, "mag/circle/v2/show/contentAddComment");
        s.onUser((r, me) -> {
            JSONObject[] found = comment(s, r.p("comment_id"));
            if (found == null) {
                return fail("评论不存在");
            }
            if (r.path.toLowerCase().contains("cancel")) {
                applauds(found[1]).remove((Object) r.meId());
            } else {
                addOnce(applauds(found[1]), r.meId());
            }
            return ok();
        }, C + "show/applaudComment", C + "show/cancelApplaudComment");
        s.onUser((r, me) -> {
            JSONObject[] found = comment(s, r.p("comment_id"));
            if (found == null || found[1].getIntValue("user_id") != r.meId() && found[0].getIntValue("user_id") != r.meId()) {
                return fail("无权删除");
            }
            found[0].getJSONArray("comments").remove(found[1]);
            replies(found[2]).remove(found[1]);
            return ok("msg", "删除成功");
        }, C + "Show/commentDelete");
        s.on(r -> {
            List<Object> items = new ArrayList<>();
            for (Object o : where(s, "shows", "circle_id", r.p("circle_id"))) {
                JSONObject show = (JSONObject) o;
                if (!show.getString("videoUrl").isEmpty()) {
                    JSONObject item = pick(show, "id", "content", "pics", "videoUrl");
                    item.put("user", user(s, show));
                    item.put("applaud", has(show.getJSONArray("applauds"), r.meId()));
                    item.put("applaudCount", show.getJSONArray("applauds").size());
                    items.add(item);
                }
            }
            return page(r, pairs(items, "show_item"));
        }, "mag/circle/v2/show/listVideo");
    }

    private static List<JSONObject> shows(StubServer s, JSONObject topic) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : topic.getJSONArray("shows")) {
            out.add(s.find("shows", "id", id));
        }
        return out;
    }

    // The urls of the uploaded attachments named by a comma-separated list of aids.
    static List<String> attachments(StubServer s, String aids) {
        List<String> urls = new ArrayList<>();
        UserRoutes.table(s, "attachments");
        for (String aid : aids.split(",")) {
            JSONObject a = aid.isEmpty() ? null : s.find("attachments", "aid", aid);
            if (a != null) {
                urls.add(a.getString("url"));
            }
        }
        return urls;
    }

    private static JSONObject user(StubServer s, JSONObject show) {
        JSONObject u = s.user(show.getString("user_id"));
        return pick(u, "name", "head", "certPicUrl").fluentPut("id", u.get("user_id"));
    }

    private static JSONObject animate(StubServer s, StubServer.Req r, int id) {
        JSONObject u = s.user("" + id);
        JSONObject row = pick(u, "name", "head", "certPicUrl", "medalPicUrl");
        row.put("userId", id);
        row.put("groupIcoSrc", u.get("groupIconSrc"));
        row.put("isFans", isFollowing(s, r.meId(), id));
        return row;
    }

    private static JSONObject topics(StubServer s, StubServer.Req r, String keyword) {
        List<Object> rows = new ArrayList<>();
        for (Object o : where(s, "topics", "circle_id", r.p("circle_id"))) {
            JSONObject t = (JSONObject) o;
            if (!t.getString("name").contains(keyword)) {
                continue;
            }
            JSONObject row = pick(t, "name", "des", "info", "is_open_activity");
            row.put("iconPath", t.get("icon"));
            row.put("link", "magapp://topicContentList?topicId=" + t.get("id"));
            Set<Integer> users = new LinkedHashSet<>();
            JSONArray previews = new JSONArray();
            int pics = 0;
            for (JSONObject show : shows(s, t)) {
                users.add(show.getIntValue("user_id"));
                JSONArray p = show.getJSONArray("pics");
                pics += p.size();
                if (!p.isEmpty() && previews.size() < 3) {
                    previews.add(new JSONObject().fluentPut("pic", p.getJSONObject(0).get("urlSmall")).fluentPut("video_url", show.get("videoUrl")));
                }
            }
            row.put("participation_count", users.size());
            row.put("post_pic_count", pics);
            row.put("new_content_pics", previews);
            rows.add(row);
        }
        return page(r, rows);
    }

    private static List<Object> pairs(List<Object> items, String key) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            rows.add(new JSONObject().fluentPut(key, new JSONArray(items.subList(i, Math.min(i + 2, items.size())))));
        }
        return rows;
    }

    // The show, the comment or reply of a comment id, and the comment whose replies hold it (itself when none does).
    private static JSONObject[] comment(StubServer s, String id) {
        for (Object show : s.rows("shows")) {
            for (Object o : ((JSONObject) show).getJSONArray("comments")) {
                JSONObject c = (JSONObject) o;
                for (Object reply : replies(c)) {
                    if (id.equals(((JSONObject) reply).getString("id"))) {
                        return new JSONObject[]{(JSONObject) show, (JSONObject) reply, c};
                    }
                }
                if (id.equals(c.getString("id"))) {
                    return new JSONObject[]{(JSONObject) show, c, c};
                }
            }
        }
        return null;
    }

    private static JSONArray applauds(JSONObject comment) {
        return (JSONArray) comment.computeIfAbsent("applauds", k -> new JSONArray());
    }

    private static JSONArray replies(JSONObject comment) {
        return (JSONArray) comment.computeIfAbsent("replies", k -> new JSONArray());
    }

    static String time(JSONObject row) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(row.getLongValue("create_time") * 1000));
    }
}
