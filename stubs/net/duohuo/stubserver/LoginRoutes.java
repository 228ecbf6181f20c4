// Stand-in back end: registration, password reset, picture code, QQ/WeChat and device sign-in, and
// the phone bind that follows a login refused for want of a phone.
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static net.duohuo.stubserver.StubServer.fail;
import static net.duohuo.stubserver.StubServer.ok;

final class LoginRoutes {

    private static final String U = "mag/user/v1/";

    private LoginRoutes() {
    }

    static void register(StubServer s) {
        Map<String, String> needPhone = new HashMap<>();
        StubServer.Handler login = s.routes.get((U + "user/login").toLowerCase());
        s.on(r -> {
            if (r.params.containsKey("pic_code") && !r.p("pic_code").equalsIgnoreCase(String.valueOf(s.codes.get("captcha")))) {
                return fail("图片验证码错误");
            }
            JSONObject answer = login.handle(r);
            if ("1004".equals(answer.getString("code"))) {
                r.setSession = UUID.randomUUID().toString();
                needPhone.put(r.setSession, UserRoutes.byAccount(s, r.p("account")).getString("user_id"));
            }
            return answer;
        }, U + "user/login");
        StubServer.Handler phoneLogin = s.routes.get((U + "user/phoneLogin").toLowerCase());
        s.on(r -> {
            JSONObject u = r.session == null ? null : s.user(needPhone.get(r.session));
            if (u == null) {
                return phoneLogin.handle(r);
            }
            JSONObject refused = UserRoutes.bindPhone(s, u, r.p("phone"), r.p("code"));
            if (refused != null) {
                return refused;
            }
            needPhone.remove(r.session);
            return UserRoutes.session(r, u);
        }, U + "user/phoneLogin");
        s.on(r -> {
            if (!s.checkCode(r.p("phone"), r.p("code"))) {
                return fail("验证码错误");
            }
            if (s.find("users", "phone", r.p("phone")) != null) {
                return fail("1005", "该手机号已注册");
            }
            JSONObject u = newUser(s, r.p("name"), r.p("phone"), r.p("password"));
            u.put("head", r.p("head"));
            if (!r.p("openid").isEmpty()) {
                u.put("qq".equals(r.p("qq_wx")) ? "qq_openid" : "wx_openid", r.p("openid"));
            }
            s.codes.remove(r.p("phone"));
            return UserRoutes.session(r, u);
        }, U + "user/register");
        s.on(r -> {
            if (r.p("phone").isEmpty() || s.find("users", "phone", r.p("phone")) == null) {
                return fail("该手机号未注册");
            }
            s.newCode(r.p("phone"));
            return ok("msg", "验证码已发送");
        }, U + "User/changePswdPhoneCode");
        s.on(r -> {
            if (!s.checkCode(r.p("phone"), r.p("code"))) {
                return fail("验证码错误");
            }
            JSONObject u = s.find("users", "phone", r.p("phone"));
            if (u == null || r.p("password").isEmpty()) {
                return fail(u == null ? "该手机号未注册" : "请输入新密码");
            }
            u.put("password", r.p("password"));
            s.codes.remove(r.p("phone"));
            return ok("msg", "密码修改成功");
        }, U + "user/changePassword");
        s.on(r -> openIdLogin(s, r, "qq_openid"), U + "user/qqLogin", U + "user/loginByQQConnectCheck");
        s.on(r -> openIdLogin(s, r, "wx_openid"), U + "user/wxLogin");
        s.on(r -> {
            if (r.p("device").isEmpty()) {
                return fail("无法识别设备");
            }
            JSONObject u = s.find("users", "device", r.p("device"));
            return ok("msg", u == null ? "本机首次登录将自动注册账号" : "本机账号：" + u.getString("name"));
        }, "plugin/user/user/checkDeviceStatus");
        s.on(r -> {
            if (r.p("device").isEmpty()) {
                return fail("无法识别设备");
            }
            JSONObject u = s.find("users", "device", r.p("device"));
            if (u == null) {
                u = newUser(s, "", "", "");
                u.put("device", r.p("device"));
            }
            return UserRoutes.session(r, u);
        }, "plugin/user/user/deviceLogin");
        s.http.createContext("/captcha", ex -> {
            String code = String.valueOf(1000 + s.random.nextInt(9000));
            synchronized (s) {
                s.codes.put("captcha", code);
            }
            BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.fillRect(0, 0, 80, 30);
            g.setColor(Color.BLACK);
            g.drawString(code, 24, 20);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                png.writeTo(os);
            }
        });
    }

    private static JSONObject openIdLogin(StubServer s, StubServer.Req r, String key) {
        JSONObject u = r.p("openid").isEmpty() ? null : s.find("users", key, r.p("openid"));
        return u == null ? fail("该账号尚未绑定") : UserRoutes.session(r, u);
    }

    private static JSONObject newUser(StubServer s, String name, String phone, String password) {
        int id = s.newId();
        JSONObject u = new JSONObject();
        u.put("user_id", id);
        u.put("name", name.isEmpty() || UserRoutes.byAccount(s, name) != null ? "用户" + id : name);
        u.put("password", password);
        u.put("phone", phone);
        u.put("token", "chat-token-" + id);
        for (String k : new String[]{"head", "bg", "sign", "certPicUrl", "medalPicUrl", "groupIconSrc", "qq_openid", "wx_openid"}) {
            u.put(k, "");
        }
        u.put("sex", 0);
        u.put("groupName", "Lv1");
        u.put("score", "0");
        u.put("coinName", "金币");
        u.put("tags", new JSONArray());
        u.put("cert_class", new JSONArray());
        u.put("cert_id", 0);
        u.put("reg_time", System.currentTimeMillis() / 1000);
        u.put("active_time", System.currentTimeMillis() / 1000);
        u.put("profile", new JSONObject());
        u.put("children", new JSONArray());
        u.put("top", null);
        s.rows("users").add(u);
        return u;
    }
}
