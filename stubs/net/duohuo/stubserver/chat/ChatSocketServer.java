// Stand-in for the app's chat server (not the real one): relays chat frames between the accounts StubServer knows.
package net.duohuo.stubserver.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.duohuo.stubserver.StubServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Connect query: app_key, user_id (chat id "user" + user id) and the user's chat token. A wrong
 * user or token gets error 10010; a second login of the same user sends 10011 to the first.
 * sendMsgToUser and sendMsgToGroup frames go out as "msg" frames to the recipients, and the
 * sender gets a "receipt" with the same msg_id. A recipient gets a frame again at each login until
 * it answers with its own receipt.
 */
public class ChatSocketServer extends WebSocketServer {

    static final String USER_PREFIX = "user";

    final StubServer server;

    final Map<String, WebSocket> online = new ConcurrentHashMap<>();

    final Map<String, Map<String, String>> pending = new ConcurrentHashMap<>();

    public ChatSocketServer(int port, StubServer server) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = query(handshake.getResourceDescriptor());
        String userId = query.get("user_id");
        if (userId != null && userId.startsWith(USER_PREFIX)) {
            userId = userId.substring(USER_PREFIX.length());
        }
        if (query.get("app_key") == null || query.get("app_key").isEmpty() || userId == null || !server.checkChatToken(userId, query.get("token"))) {
            conn.send(error(10010));
            conn.close();
            return;
        }
        String chatId = USER_PREFIX + userId;
        conn.setAttachment(chatId);
        WebSocket old = online.put(chatId, conn);
        if (old != null) {
            old.setAttachment(null);
            old.send(error(10011));
            old.close();
        }
        synchronized (pending) {
            for (String frame : pending.getOrDefault(chatId, new HashMap<>()).values()) {
                conn.send(frame);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String chatId = conn.getAttachment();
        if (chatId != null) {
            online.remove(chatId, conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String me = conn.getAttachment();
        JSONObject frame = JSON.parseObject(text);
        if (me == null || frame == null) {
            return;
        }
        String method = frame.getString("method");
        if ("receipt".equals(method)) {
            synchronized (pending) {
                pending.getOrDefault(me, new HashMap<>()).remove(frame.getString("msg_id"));
            }
            return;
        }
        JSONObject msg = new JSONObject();
        msg.put("msg_type", "msg");
        msg.put("msg_id", frame.getString("msg_id"));
        msg.put("content", frame.getString("content"));
        msg.put("body_type", frame.getIntValue("body_type"));
        msg.put("time_stamp", frame.getString("time_stamp"));
        msg.put("from_user_id", me);
        msg.put("ext", ext(me, frame.getString("ext")));
        if ("sendMsgToUser".equals(method)) {
            String to = frame.getString("to_user_id");
            msg.put("to_user_id", to);
            deliver(to, msg);
        } else if ("sendMsgToGroup".equals(method)) {
            String groupId = frame.getString("group_id");
            JSONObject group = server.find("groups", "groupid", groupId);
            JSONArray members = group == null ? new JSONArray() : group.getJSONArray("members");
            if (!members.contains(Integer.valueOf(me.substring(USER_PREFIX.length())))) {
                return;
            }
            msg.put("group_id", groupId);
            for (Object member : members) {
                if (!me.equals(USER_PREFIX + member)) {
                    msg.put("to_user_id", USER_PREFIX + member);
                    deliver(USER_PREFIX + member, msg);
                }
            }
        } else {
            return;
        }
        JSONObject receipt = new JSONObject();
        receipt.put("msg_type", "receipt");
        receipt.put("msg_id", frame.getString("msg_id"));
        conn.send(receipt.toJSONString());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }

    void deliver(String chatId, JSONObject msg) {
        synchronized (pending) {
            pending.computeIfAbsent(chatId, k -> new LinkedHashMap<>()).put(msg.getString("msg_id"), msg.toJSONString());
        }
        WebSocket to = online.get(chatId);
        if (to != null && to.isOpen()) {
            to.send(msg.toJSONString());
        }
    }

    String ext(String chatId, String clientExt) {
        JSONObject ext = clientExt == null ? new JSONObject() : JSON.parseObject(clientExt);
        JSONObject user = server.user(chatId.substring(USER_PREFIX.length()));
        if (user != null) {
            ext.put("user_name", user.getString("name"));
            ext.put("user_head", user.getString("head"));
        }
        return ext.toJSONString();
    }

    static String error(int code) {
        JSONObject error = new JSONObject();
        error.put("msg_type", "error");
        error.put("code", code);
        return error.toJSONString();
    }

    static Map<String, String> query(String resource) {
        Map<String, String> map = new HashMap<>();
        int start = resource.indexOf('?');
        if (start < 0) {
            return map;
        }
        for (String pair : resource.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }
}
