// Stand-in back end: account, relation, letter, card and group-chat endpoints.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.needLogin;
import static net.duohuo.stubserver.StubServer.ok;
import static net.duohuo.stubserver.StubServer.page;
import static net.duohuo.stubserver.StubServer.pick;
import static net.duohuo.stubserver.StubServer.slice;

final class UserRoutes {

    private static final String U = "mag/user/v1/";
    private static final String G = "mag/easemob/ChatGroups/";

    private UserRoutes() {
    }

    static void register(StubServer s) {
        s.on(r -> {
            JSONObject u = byAccount(s, r.p("account"));
            if (u == null) {
                return fail("1006", "用户不存在");
            }
            if (!u.getString("password").equals(r.p("password"))) {
                return fail("密码错误");
            }
            if (u.getString("phone").isEmpty()) {
                if (r.p("phone").isEmpty()) {
                    return fail("1004", "请先绑定手机号");
                }
                JSONObject refused = bindPhone(s, u, r.p("phone"), r.p("code"));
                if (refused != null) {
                    return refused;
                }
            }
            return session(r, u);
        }, U + "user/login");
        s.on(r -> {
            if (r.p("phone").isEmpty()) {
                return fail("请输入手机号");
            }
            s.newCode(r.p("phone"));
            return ok("msg", "验证码已发送");
        }, U + "user/registerPhoneCode", U + "user/phoneLoginCode");
        s.on(r -> {
            if (!s.checkCode(r.p("phone"), r.p("code"))) {
                return fail("验证码错误");
            }
            return s.find("users", "phone", r.p("phone")) != null ? fail("1005", "手机号已绑定其他账号") : ok();
        }, U + "user/registerPhoneCodeValidate");
        s.on(r -> {
            if (!s.checkCode(r.p("phone"), r.p("code"))) {
                return fail("验证码错误");
            }
            JSONObject u = s.find("users", "phone", r.p("phone"));
            return u == null ? fail("该手机号未注册") : session(r, u);
        }, U + "user/phoneLogin");
        s.on(r -> {
            if (r.session != null) {
                s.sessions.remove(r.session);
            }
            return ok();
        }, U + "User/logout");
        s.onUser((r, me) -> {
            JSONObject u = byAccount(s, r.p("account"));
            if (u == null || !u.getString("password").equals(r.p("password"))) {
                return fail("账号或密码错误");
            }
            if (u == me) {
                return fail("不能添加当前登录的账号");
            }
            addOnce(me.getJSONArray("children"), u.getIntValue("user_id"));
            return ok();
        }, U + "User/addChildAccount");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : accounts(s, me)) {
                JSONObject row = pick((JSONObject) o, "name", "head");
                row.put("userId", ((JSONObject) o).get("user_id"));
                out.add(row);
            }
            return page(r, out);
        }, U + "User/listAccount");
        s.onUser((r, me) -> {
            JSONObject u = s.user(r.p("user_id"));
            return u == null || u == me || !accounts(s, me).contains(u) ? fail("不能切换到该账号") : session(r, u);
        }, U + "User/childAccountLogin");
        s.onUser((r, me) -> {
            if (r.p("phone").isEmpty()) {
                return fail("请输入手机号");
            }
            s.newCode(r.p("phone"));
            return ok("msg", "验证码已发送");
        }, U + "User/bindPhoneCode");
        s.onUser((r, me) -> {
            JSONObject refused = bindPhone(s, me, r.p("phone"), r.p("code"));
            return refused != null ? refused : ok("msg", "绑定成功");
        }, U + "User/bindPhone");
        s.onUser((r, me) -> bindOpenId(s, r, me, "qq_openid", "该QQ已绑定其他账号"), U + "user/bindQQ");
        s.onUser((r, me) -> bindOpenId(s, r, me, "wx_openid", "该微信已绑定其他账号"), U + "user/bindWx");

        s.onUser((r, me) -> {
            JSONObject o = ok("data", pick(me, "head", "certPicUrl", "medalPicUrl", "name", "groupIconSrc", "coinName", "score", "groupName", "sign"));
            o.put("list", s.db.getJSONArray("my_center_modules"));
            return o;
        }, U + "user/myCenter");
        s.onUser((r, me) -> {
            List<Object> mine = where(s, "certs", "user_id", me.get("user_id"));
            JSONObject o = page(r, mine);
            JSONObject current = s.find("certs", "certId", me.get("cert_id"));
            o.put("current_cert_info", current == null ? new JSONObject() : current);
            return o;
        }, U + "User/myCert");
        s.onUser((r, me) -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (Object o : s.rows("profile_fields")) {
                JSONObject f = (JSONObject) o;
                JSONObject item = pick(f, "fieldid", "title", "formtype", "choices", "required", "unchangeable");
                item.put("value", me.getJSONObject("profile").get(f.getString("fieldid")));
                groups.computeIfAbsent(f.getString("group"), k -> new JSONObject().fluentPut("title", k).fluentPut("items", new JSONArray()))
                        .getJSONArray("items").add(item);
            }
            return page(r, new ArrayList<>(groups.values()));
        }, U + "User/userProfileList");
        s.onUser((r, me) -> {
            if (s.find("profile_fields", "fieldid", r.p("fieldid")) == null) {
                return fail("资料项不存在");
            }
            me.getJSONObject("profile").put(r.p("fieldid"), r.p("value"));
            return ok("msg", "修改成功");
        }, U + "User/userProfileUpdate");
        s.onUser((r, me) -> {
            if (r.p("des").trim().isEmpty()) {
                return fail("请填写举报内容");
            }
            JSONObject report = r.pick("des", "type", "type_value", "toUserId");
            report.put("user_id", r.meId());
            table(s, "reports").add(report);
            return ok("msg", "举报成功");
        }, U + "User/userReport");
        s.onUser((r, me) -> upload(s, r, me, "image", "head"), U + "user/changUserHead");
        s.onUser((r, me) -> upload(s, r, me, "file", "bg"), U + "User/changeHeadpic");
        s.onUser((r, me) -> {
            if (!r.p("icon_url").isEmpty()) {
                me.put("head", r.p("icon_url"));
            }
            return ok();
        }, G + "updateUserInfo");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "blacks", "user_id", r.meId())) {
                JSONObject u = s.user(((JSONObject) o).getString("black_id"));
                JSONObject row = pick(u, "name", "head");
                row.put("userId", u.get("user_id"));
                out.add(row);
            }
            return page(r, out);
        }, U + "User/blacks");
        s.onUser((r, me) -> {
            s.rows("blacks").removeIf(o -> isPair((JSONObject) o, "user_id", r.meId(), "black_id", r.i("black_id", 0)));
            return ok();
        }, U + "User/blackDelete");
        s.onUser((r, me) -> {
            int other = r.i("black_id", 0);
            if (s.user("" + other) == null || other == r.meId()) {
                return fail("用户不存在");
            }
            if (where(s, "blacks", "user_id", r.meId()).stream().noneMatch(o -> ((JSONObject) o).getIntValue("black_id") == other)) {
                JSONObject b = new JSONObject();
                b.put("user_id", r.meId());
                b.put("black_id", other);
                s.rows("blacks").add(b);
            }
            return ok();
        }, U + "User/blackAdd");
        s.on(r -> {
            String key = "1".equals(r.p("type")) ? "reg_time" : "active_time";
            List<Object> users = new ArrayList<>(s.rows("users"));
            users.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue(key)));
            return page(r, certRows(users));
        }, U + "User/newRegisterAndLastActive");
        s.on(r -> page(r, where(s, "tag_groups", "group_id", r.p("tag_group_id"))), U + "user/interestInPeopleList");
        s.on(r -> page(r, where(s, "cert_groups", "group_id", r.p("cert_id"))), U + "User/getAllCertAndClass");
        s.on(r -> usersByTag(s, r, "tags", "tag_groups"), U + "user/userTagDetailsPage");
        s.on(r -> usersByTag(s, r, "cert_class", "cert_groups"), U + "User/getUserListByClass");

        s.onUser((r, me) -> cards(s, r, "card", false, true), U + "Card/vipCardPage");
        s.onUser((r, me) -> cards(s, r, "card", true, false), U + "card/vipUsedCardPage");
        s.onUser((r, me) -> cards(s, r, "coupon", false, true), U + "Card/couponPage");
        s.onUser((r, me) -> cards(s, r, "coupon", true, false), U + "card/couponUsedPage");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "cards", "merchant_id", r.meId())) {
                JSONObject row = pick((JSONObject) o, "id", "kind", "des", "used", "create_time");
                row.put("title", ((JSONObject) o).get("name"));
                row.put("name", s.user(((JSONObject) o).getString("user_id")).get("name"));
                out.add(row);
            }
            return page(r, out);
        }, U + "Card/merchantCardList");

        s.on(r -> {
            int other = r.i("user_id", 0);
            if (r.me() == null || r.session == null) {
                return needLogin();
            }
            if (s.user("" + other) == null || other == r.meId()) {
                return fail("不能关注该用户");
            }
            follow(s, r.meId(), other);
            return ok();
        }, U + "UserRelation/fansAdd");
        s.on(r -> {
            if (r.me() == null || r.session == null) {
                return needLogin();
            }
            int other = r.i("user_id", 0);
            s.rows("follows").removeIf(o -> isPair((JSONObject) o, "user_id", r.meId(), "follow_id", other)
                    || "1".equals(r.p("remove_his")) && isPair((JSONObject) o, "user_id", other, "follow_id", r.meId()));
            return ok();
        }, U + "UserRelation/removeRelation");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "friend_applies", "user_id", r.meId())) {
                JSONObject row = pick(s.user(((JSONObject) o).getString("friend_id")), "name", "head");
                row.put("friend_id", ((JSONObject) o).get("friend_id"));
                row.put("content", ((JSONObject) o).get("des"));
                out.add(row);
            }
            return page(r, out);
        }, U + "UserRelation/listFriendApply");
        s.onUser((r, me) -> {
            int friend = r.i("friend_id", 0);
            boolean applied = s.rows("friend_applies").removeIf(o -> isPair((JSONObject) o, "user_id", r.meId(), "friend_id", friend));
            if (!applied) {
                return fail("申请不存在");
            }
            if (r.path.toLowerCase().endsWith("applyagree")) {
                follow(s, r.meId(), friend);
                follow(s, friend, r.meId());
            }
            return ok();
        }, U + "UserRelation/applyAgree", U + "UserRelation/delFriendApply");
        s.on(r -> relationList(s, r, "follow_id", "user_id", "fans_count"), U + "UserNotify/myFansList");
        s.on(r -> relationList(s, r, "user_id", "follow_id", "follow_count"), U + "UserNotify/MyFollowsList");
        s.on(r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : s.rows("users")) {
                JSONObject u = (JSONObject) o;
                if (!r.p("keywords").isEmpty() && u.getString("name").contains(r.p("keywords"))) {
                    JSONObject row = pick(u, "user_id", "name", "head", "sex", "sign");
                    row.put("cert_pic_url", u.get("certPicUrl"));
                    row.put("is_follow", isFollowing(s, r.meId(), u.getIntValue("user_id")));
                    out.add(row);
                }
            }
            return page(r, out);
        }, U + "User/userSearch");
        s.onUser((r, user) -> {
            int me = r.meId();
            int other = r.i("uid", 0);
            List<Object> out = new ArrayList<>();
            for (Object o : s.rows("letters")) {
                JSONObject l = (JSONObject) o;
                if (isPair(l, "from", me, "to", other) || isPair(l, "from", other, "to", me)) {
                    JSONObject row = pick(s.user(l.getString("from")), "user_id", "name", "head");
                    row.put("id", l.get("id"));
                    row.put("content", l.get("content"));
                    row.put("create_time", l.get("create_time"));
                    row.put("is_me", l.getIntValue("from") == me);
                    out.add(row);
                }
            }
            return page(r, out);
        }, U + "UserNotify/userMessageList");
        s.onUser((r, me) -> {
            if (s.user(r.p("uid")) == null) {
                return fail("用户不存在");
            }
            if (r.p("content").trim().isEmpty()) {
                return fail("请输入内容");
            }
            JSONObject l = new JSONObject();
            l.put("id", s.newId());
            l.put("from", r.meId());
            l.put("to", r.i("uid", 0));
            l.put("content", r.p("content"));
            l.put("create_time", System.currentTimeMillis() / 1000);
            s.rows("letters").add(l);
            return ok();
        }, U + "UserNotify/userMessageSendMsg");
        s.onUser((r, user) -> {
            int me = r.meId();
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "follows", "user_id", me)) {
                JSONObject row = pick(s.user(((JSONObject) o).getString("follow_id")), "user_id", "name", "head");
                row.put("id", row.get("user_id"));
                row.put("des", s.user(((JSONObject) o).getString("follow_id")).get("sign"));
                out.add(row);
            }
            JSONObject answer = page(r, out);
            if (r.i("page", 1) == 1) {
                answer.put("official_customer_arr", s.rows("officials"));
            }
            int friends = 0;
            for (Object o : where(s, "follows", "user_id", me)) {
                friends += isFollowing(s, ((JSONObject) o).getIntValue("follow_id"), me) ? 1 : 0;
            }
            answer.put("friend_count", "" + friends);
            answer.put("fans_count", "" + where(s, "follows", "follow_id", me).size());
            answer.put("follow_count", "" + out.size());
            answer.put("group_count", "" + s.rows("groups").stream().filter(g -> has(((JSONObject) g).getJSONArray("members"), me)).count());
            return answer;
        }, U + "UserNotify/searchIndex");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>(where(s, "service_chats", "user_id", r.meId()));
            out.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
            return page(r, out);
        }, U + "UserNotify/cmsServiceChatPage");
        s.onUser((r, me) -> {
            boolean pic = "true".equals(r.p("is_pic"));
            String content = r.p("message");
            if (pic) {
                JSONObject a = s.find("attachments", "aid", content);
                content = a == null ? "" : a.getString("url");
            }
            if (content.trim().isEmpty()) {
                return fail(pic ? "图片不存在" : "请输入内容");
            }
            JSONObject m = new JSONObject();
            m.put("id", s.newId());
            m.put("user_id", r.meId());
            m.put("is_service", false);
            m.put("is_pic", pic);
            m.put("content", content);
            m.put("create_time", System.currentTimeMillis() / 1000);
            s.rows("service_chats").add(m);
            return ok();
        }, U + "UserNotify/cmsServiceChat");
        s.onUser((r, me) -> {
            if (r.p("lng").isEmpty() || r.p("lat").isEmpty()) {
                return fail("无法获取位置");
            }
            double lng = Double.parseDouble(r.p("lng"));
            double lat = Double.parseDouble(r.p("lat"));
            me.put("lng", lng);
            me.put("lat", lat);
            List<JSONObject> near = new ArrayList<>();
            for (Object o : s.rows("users")) {
                JSONObject u = (JSONObject) o;
                if (u != me && u.containsKey("lng")) {
                    JSONObject row = pick(u, "user_id", "name", "head");
                    row.put("cert_pic_url", u.get("certPicUrl"));
                    row.put("distance", Math.round(Math.hypot(u.getDoubleValue("lng") - lng, u.getDoubleValue("lat") - lat) * 1110) / 10.0);
                    near.add(row);
                }
            }
            near.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
            return page(r, near);
        }, U + "UserNotify/userNearbyList");
        s.onUser((r, me) -> {
            me.remove("lng");
            me.remove("lat");
            return ok();
        }, U + "UserNotify/clearLocation");
        s.on(r -> {
            JSONObject share = r.pick("title", "url");
            share.put("user_id", r.meId());
            table(s, "shares").add(share);
            return ok();
        }, U + "share/successCallBack");
        s.onUser((r, me) -> {
            me.put("top", r.path.toLowerCase().contains("cancel") ? null : r.pick("type", "type_value"));
            return ok();
        }, "mag/user/v2/User/userTopRecord", "mag/user/v2/User/cancelUserTopRecord");
        s.on(r -> {
            if (s.find("assistants", "id", r.p("id")) == null) {
                return fail("助手不存在");
            }
            // The assistant's own messages (to everyone, user 0), newest first.
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "assistant_msgs", "assistant_id", r.p("id"))) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("user_id") == 0) {
                    JSONObject row = pick(m, "id", "content", "link");
                    row.put("createTimeStr", ShowRoutes.time(m));
                    out.add(0, row);
                }
            }
            return page(r, out);
        }, "mag/operative/v1/assistant/listHistoryAssistantMsg");
        s.on(r -> {
            JSONObject a = s.find("assistants", "id", r.p("id"));
            return a == null ? fail("助手不存在") : ok("data", pick(a, "pic_url", "name", "des"));
        }, "mag/operative/v1/assistant/assistantDetail");
        s.on(r -> {
            JSONObject a = s.find("assistants", "id", r.p("id"));
            if (a == null) {
                return fail("助手不存在");
            }
            if (!r.p("content").trim().isEmpty()) {
                if (r.me() == null) {
                    return needLogin();
                }
                JSONObject m = r.pick("content");
                m.put("id", s.newId());
                m.put("assistant_id", a.get("id"));
                m.put("user_id", r.meId());
                m.put("create_time", System.currentTimeMillis() / 1000);
                s.rows("assistant_msgs").add(m);
                return ok("list", Collections.singletonList(assistantMsg(m, r.meId())));
            }
            // The newest messages to everyone (user 0) and to this user; older ones before msg_id.
            List<Object> out = new ArrayList<>();
            for (Object o : where(s, "assistant_msgs", "assistant_id", a.get("id"))) {
                JSONObject m = (JSONObject) o;
                if (m.getString("id").equals(r.p("msg_id"))) {
                    break;
                }
                if (m.getIntValue("user_id") == 0 || m.getIntValue("user_id") == r.meId()) {
                    out.add(assistantMsg(m, r.meId()));
                }
            }
            return ok("list", new ArrayList<>(out.subList(Math.max(0, out.size() - Math.max(1, r.i("step", 20))), out.size())));
        }, "mag/operative/v1/assistant/pullAssistantMsg", "mag/operative/v1/assistant/pullOldAssistantMsg");

        registerGroups(s);
    }

    private static void registerGroups(StubServer s) {
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            if (g == null) {
                return fail("群组不存在");
            }
            JSONObject d = pick(g, "announcement", "need_audit", "qrcode_url", "name");
            d.put("group_id", g.getString("id"));
            d.put("is_master", g.getIntValue("master") == r.meId());
            d.put("is_manager", has(g.getJSONArray("managers"), r.meId()));
            d.put("members_number", g.getJSONArray("members").size());
            d.put("apply_count", g.getJSONArray("applies").size());
            return ok("data", d);
        }, G + "getChatGroupInfo");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            if (g == null) {
                return fail("群组不存在");
            }
            JSONObject d = pick(g, "announcement");
            d.put("is_master", g.getIntValue("master") == r.meId());
            d.put("is_manager", has(g.getJSONArray("managers"), r.meId()));
            return ok("data", d);
        }, G + "getChatGroupAnnouncement");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            if (g == null || !canManage(g, r.meId())) {
                return fail("只有群主和管理员可以发布公告");
            }
            if (r.p("announcement").trim().isEmpty()) {
                return fail("请输入公告内容");
            }
            g.put("announcement", r.p("announcement"));
            return ok();
        }, G + "publicAnnouncement");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || !canManage(g, r.meId())) {
                return fail("只有群主和管理员可以处理入群申请");
            }
            return page(r, rowsOf(users(s, g.getJSONArray("applies")), "user_id", "name", "head"));
        }, G + "pageApplyJoinMember");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || !canManage(g, r.meId())) {
                return fail("只有群主和管理员可以处理入群申请");
            }
            if (!g.getJSONArray("applies").remove((Object) r.i("user_id", 0))) {
                return fail("该申请已处理");
            }
            if (r.path.toLowerCase().contains("agreed")) {
                addOnce(g.getJSONArray("members"), r.i("user_id", 0));
            }
            return ok();
        }, G + "agreedApplyJoinMember", G + "deleteApplyJoinMember");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("group_id"));
            if (g == null || !has(g.getJSONArray("members"), r.meId())) {
                return fail("你不在该群中");
            }
            g.getJSONArray("no_disturb").remove((Object) r.meId());
            if ("1".equals(r.p("open"))) {
                g.getJSONArray("no_disturb").add(r.meId());
            }
            return ok();
        }, "mag/easemob/chatGroups/noDisturbGroup");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || g.getIntValue("master") != r.meId()) {
                return fail("只有群主可以解散群");
            }
            s.rows("groups").remove(g);
            return ok();
        }, G + "dismissGroups");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || !has(g.getJSONArray("members"), r.meId())) {
                return fail("你不在该群中");
            }
            if (g.getIntValue("master") == r.meId()) {
                return fail("群主不能退出群");
            }
            g.getJSONArray("members").remove((Object) r.meId());
            g.getJSONArray("managers").remove((Object) r.meId());
            return ok();
        }, G + "quitGroups");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            return manage(g, r, () -> {
                g.getJSONArray("members").remove((Object) r.i("user_id", 0));
                g.getJSONArray("managers").remove((Object) r.i("user_id", 0));
            });
        }, G + "removeGroupsUser");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || g.getIntValue("master") != r.meId()) {
                return fail("只有群主可以管理群");
            }
            List<Object> out = new ArrayList<>();
            for (Object id : g.getJSONArray("members")) {
                if (!id.equals(r.meId())) {
                    JSONObject row = pick(s.user(String.valueOf(id)), "user_id", "name", "head");
                    row.put("is_manager", has(g.getJSONArray("managers"), (Integer) id));
                    out.add(row);
                }
            }
            return page(r, out);
        }, G + "getGroupsManagerInfo");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || g.getIntValue("master") != r.meId()) {
                return fail("只有群主可以设置管理员");
            }
            int user = r.i("user_id", 0);
            if (user == r.meId() || !has(g.getJSONArray("members"), user)) {
                return fail("不能操作该成员");
            }
            if (r.path.endsWith("addGroupsManager")) {
                addOnce(g.getJSONArray("managers"), user);
            } else {
                g.getJSONArray("managers").remove((Object) user);
            }
            return ok();
        }, G + "addGroupsManager", G + "removeGroupsManager");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "id", r.p("id"));
            if (g == null || g.getIntValue("master") != r.meId()) {
                return fail("只有群主可以设置入群审核");
            }
            if (!r.p("need_audit").matches("[01]")) {
                return fail("参数有误");
            }
            g.put("need_audit", r.p("need_audit"));
            return ok();
        }, G + "updateGroupsAuditStatus");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            return manage(g, r, () -> addOnce(g.getJSONArray("blocks"), r.i("user_id", 0)));
        }, G + "addBlocksUser");
        s.onUser((r, me) -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            return manage(g, r, () -> g.getJSONArray("blocks").remove((Object) r.i("user_id", 0)));
        }, G + "deleteBlocksUser");
        s.on(r -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            if (g == null) {
                return fail("群组不存在");
            }
            return ok("list", rowsOf(users(s, g.getJSONArray("blocks")), "user_id", "name"));
        }, G + "listChatGroupBlocksUserv2");
        s.onUser((r, me) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : s.rows("groups")) {
                JSONObject g = (JSONObject) o;
                if (has(g.getJSONArray("members"), r.meId())) {
                    JSONObject row = pick(g, "id", "name");
                    row.put("group_id", g.get("groupid"));
                    row.put("icon_url", g.get("pic"));
                    row.put("members_number", g.getJSONArray("members").size());
                    out.add(row);
                }
            }
            return page(r, out);
        }, G + "listJoinedChatGroups");
        s.on(r -> {
            JSONObject g = s.find("groups", "groupid", r.p("groupid"));
            if (g == null) {
                return fail("群组不存在");
            }
            List<Object> out = new ArrayList<>();
            for (Object o : users(s, g.getJSONArray("members"))) {
                JSONObject u = (JSONObject) o;
                if (u.getString("name").contains(r.p("keywords"))) {
                    JSONObject row = pick(u, "user_id", "name", "head");
                    row.put("is_master", g.getIntValue("master") == u.getIntValue("user_id"));
                    row.put("is_manager", has(g.getJSONArray("managers"), u.getIntValue("user_id")));
                    out.add(row);
                }
            }
            JSONObject answer = page(r, out);
            answer.put("members_number", out.size());
            return answer;
        }, G + "pageChatGroupUserv2");
    }

    private static JSONObject assistantMsg(JSONObject m, int me) {
        JSONObject row = pick(m, "id", "content", "link");
        row.put("createTimeStr", ShowRoutes.time(m));
        row.put("is_self", m.getIntValue("user_id") == me && me != 0);
        return row;
    }

    static JSONObject session(StubServer.Req r, JSONObject u) {
        r.login(u);
        JSONObject d = pick(u, "user_id", "name", "head", "phone", "token");
        d.put("hasBindQQ", !u.getString("qq_openid").isEmpty());
        d.put("hasBindWX", !u.getString("wx_openid").isEmpty());
        return ok("data", d);
    }

    /** The top account (the one holding me as a child, else me) and its child accounts. */
    static List<Object> accounts(StubServer s, JSONObject me) {
        JSONObject top = me;
        for (Object o : s.rows("users")) {
            if (has(((JSONObject) o).getJSONArray("children"), me.getIntValue("user_id"))) {
                top = (JSONObject) o;
            }
        }
        List<Object> out = users(s, top.getJSONArray("children"));
        out.add(0, top);
        return out;
    }

    static JSONObject byAccount(StubServer s, String account) {
        for (Object o : s.rows("users")) {
            JSONObject u = (JSONObject) o;
            if (!account.isEmpty() && (account.equals(u.getString("name")) || account.equals(u.getString("phone"))
                    || account.equals(u.getString("user_id")))) {
                return u;
            }
        }
        return null;
    }

    static JSONObject bindPhone(StubServer s, JSONObject u, String phone, String code) {
        if (!s.checkCode(phone, code)) {
            return fail("验证码错误");
        }
        if (s.find("users", "phone", phone) != null) {
            return fail("1005", "手机号已绑定其他账号");
        }
        u.put("phone", phone);
        s.codes.remove(phone);
        return null;
    }

    private static JSONObject bindOpenId(StubServer s, StubServer.Req r, JSONObject me, String key, String taken) {
        if (r.p("openid").isEmpty() || r.p("access_token").isEmpty()) {
            return fail("授权失败");
        }
        JSONObject other = s.find("users", key, r.p("openid"));
        if (other != null && other != me) {
            return fail(taken);
        }
        me.put(key, r.p("openid"));
        return ok();
    }

    private static JSONObject upload(StubServer s, StubServer.Req r, JSONObject me, String field, String key) {
        if (!r.files.containsKey(field)) {
            return fail("请选择图片");
        }
        String url = s.store(r, field);
        me.put(key, url);
        return ok("data", url);
    }

    private static JSONObject usersByTag(StubServer s, StubServer.Req r, String userKey, String groups) {
        int tag = r.i("tag_id", 0);
        int sex = r.i("sex", 0);
        List<Object> out = new ArrayList<>();
        for (Object o : s.rows("users")) {
            JSONObject u = (JSONObject) o;
            if (has(u.getJSONArray(userKey), tag) && (sex == 0 || u.getIntValue("sex") == sex)) {
                out.add(u);
            }
        }
        JSONObject answer = page(r, certRows(out));
        for (Object g : s.rows(groups)) {
            for (Object t : ((JSONObject) g).getJSONArray("tag")) {
                if (((JSONObject) t).getIntValue("tag_id") == tag) {
                    answer.put("tag_name", ((JSONObject) t).getString("name"));
                }
            }
        }
        return answer.containsKey("tag_name") ? answer : fail("标签不存在");
    }

    private static JSONObject cards(StubServer s, StubServer.Req r, String kind, boolean used, boolean inObject) {
        List<Object> out = new ArrayList<>();
        for (Object o : where(s, "cards", "user_id", r.meId())) {
            JSONObject c = (JSONObject) o;
            if (kind.equals(c.getString("kind")) && c.getBooleanValue("used") == used) {
                JSONObject row = pick(c, "id", "des", "link", "create_time");
                row.put("title", c.get("name"));
                out.add(row);
            }
        }
        JSONArray rows = slice(r, out);
        if (!inObject) {
            return ok("data", rows);
        }
        JSONObject d = new JSONObject();
        d.put("list", rows);
        return ok("data", d);
    }

    private static JSONObject relationList(StubServer s, StubServer.Req r, String subjectKey, String otherKey, String countKey) {
        String subject = r.p("user_id").isEmpty() ? "" + r.meId() : r.p("user_id");
        if (s.user(subject) == null) {
            return fail("用户不存在");
        }
        List<Object> out = new ArrayList<>();
        for (Object o : where(s, "follows", subjectKey, subject)) {
            int other = ((JSONObject) o).getIntValue(otherKey);
            JSONObject row = pick(s.user("" + other), "user_id", "name", "head", "sex", "sign");
            row.put("cert_pic_url", s.user("" + other).get("certPicUrl"));
            row.put("is_follow", isFollowing(s, r.meId(), other));
            out.add(row);
        }
        JSONObject answer = page(r, out);
        answer.put(countKey, "" + out.size());
        return answer;
    }

    private static JSONObject manage(JSONObject g, StubServer.Req r, Runnable change) {
        if (g == null) {
            return fail("群组不存在");
        }
        if (!canManage(g, r.meId())) {
            return fail("只有群管理员可以操作");
        }
        if (g.getIntValue("master") == r.i("user_id", 0) || !has(g.getJSONArray("members"), r.i("user_id", 0))) {
            return fail("不能操作该成员");
        }
        change.run();
        return ok();
    }

    static void follow(StubServer s, int from, int to) {
        if (!isFollowing(s, from, to)) {
            JSONObject f = new JSONObject();
            f.put("user_id", from);
            f.put("follow_id", to);
            s.rows("follows").add(f);
        }
    }

    static boolean isFollowing(StubServer s, int from, int to) {
        return s.rows("follows").stream().anyMatch(o -> isPair((JSONObject) o, "user_id", from, "follow_id", to));
    }

    static boolean isPair(JSONObject o, String k1, int v1, String k2, int v2) {
        return o.getIntValue(k1) == v1 && o.getIntValue(k2) == v2;
    }

    static boolean canManage(JSONObject g, int id) {
        return g.getIntValue("master") == id || has(g.getJSONArray("managers"), id);
    }

    static boolean has(JSONArray ids, int id) {
        return ids != null && ids.contains(id);
    }

    static void addOnce(JSONArray ids, int id) {
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }

    static List<Object> where(StubServer s, String table, String key, Object value) {
        List<Object> out = new ArrayList<>();
        for (Object o : s.rows(table)) {
            if ("".equals(value) || String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONArray table(StubServer s, String name) {
        if (!s.db.containsKey(name)) {
            s.db.put(name, new JSONArray());
        }
        return s.rows(name);
    }

    static List<Object> users(StubServer s, JSONArray ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            out.add(s.user(String.valueOf(id)));
        }
        return out;
    }

    static List<Object> certRows(List<Object> users) {
        List<Object> out = rowsOf(users, "user_id", "name", "head", "sex", "sign");
        for (int i = 0; i < out.size(); i++) {
            ((JSONObject) out.get(i)).put("cert_pic_url", ((JSONObject) users.get(i)).get("certPicUrl"));
        }
        return out;
    }

    static List<Object> rowsOf(List<Object> from, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Object o : from) {
            out.add(pick((JSONObject) o, keys));
        }
        return out;
    }
}
