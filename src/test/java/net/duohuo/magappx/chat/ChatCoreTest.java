/*
 * Runs the chat core against the chat socket of Harness's server, with Peer clients standing in
 * for other users. The tests log in through the console screen or the app's login, then exchange
 * JSON frames: peers send frames that the core must store and show, and they read frames that the
 * chat screen sends. Reflection reaches the core's WebSocketClient so a test can drop the link by
 * hand.
 */
package net.duohuo.magappx.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatTestActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatCoreTest extends AppTest {

    /**
     * Holds the peers opened in this test. JUnit creates a new instance for each test, so the list
     * starts empty every time.
     */
    final List<Peer> peers = new ArrayList<>();

    /**
     * Runs on both sides of each test: logs the core out, closes every peer, then waits until the
     * core reports no connection.
     */
    @Before
    @After
    public void logout() {
        MagappChatCore.getInstance().logout();
        for (Peer peer : peers) {
            peer.close();
        }
        Harness.waitFor(() -> !MagappChatCore.getInstance().isConnected());
    }

    @Test
    public void consoleLoginRejectsAWrongTokenAndLosesTheSessionToASecondLogin() throws Exception {
        ChatTestActivity console = Robolectric.buildActivity(ChatTestActivity.class).setup().get();
        ((EditText) console.findViewById(R.id.userid)).setText("1");
        ((EditText) console.findViewById(R.id.token)).setText("chat-token-2");
        // Token chat-token-2 belongs to user 2 in the pattern Peer uses, so logging user 1 in with
        // it is refused.
        console.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(() -> "用户名密码错误！".equals(toast())));
        assertTrue(Harness.waitFor(() -> !MagappChatCore.getInstance().isConnected()));

        ((EditText) console.findViewById(R.id.token)).setText("chat-token-1");
        console.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(() -> "dengluchengong".equals(toast())));

        final int[] code = {0};
        MagappChatAccount.ConnectListener listener = (c, reason) -> code[0] = c;
        MagappChatCore.getInstance().addConnectListener(listener);
        // A second socket opened as user 1 makes the core report code 10011 to its listeners and
        // drop its login.
        peer(1);
        assertTrue(Harness.waitFor(() -> code[0] == 10011));
        MagappChatCore.getInstance().removeConnectListener(listener);
        assertFalse(MagappChatCore.getInstance().hasLogin());

        ((EditText) console.findViewById(R.id.touserid)).setText("user3");
        // Establishing a conversation with user3 locally is enough for the conversation list to
        // show it.
        console.findViewById(R.id.extablish).performClick();
        Harness.settle();
        console.findViewById(R.id.conversation_list).performClick();
        Activity list = Harness.follow(console);
        assertTrue(screen(list), screen(list).contains("user3"));
    }

    @Test
    public void inboundMessageCreatesTheConversationAndIsAcknowledged() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        Peer xiaohong = peer(2);
        // Peer 2 sends to user1, and the core must create the user2 conversation when the message
        // arrives.
        xiaohong.sendText("user1", "user1#in1", "晚上一起跑步吗");
        assertTrue(Harness.waitFor(() -> conversation("user2") != null && conversation("user2").getLastMessage() != null));
        MagappMessage message = conversation("user2").getLastMessage();
        assertEquals("晚上一起跑步吗", message.getContent().getString("text"));
        assertEquals("user2", message.getFromUserId());

        UrlScheme.toUrl(home, "ycjt://chat?type=1&chatterid=user2");
        Activity chat = Harness.follow(home);
        // The chat screen shows the message as 小红: followed by the text.
        assertTrue(screen(chat), screen(chat).contains("小红: 晚上一起跑步吗"));

        // After logout, a new user 1 socket receives nothing within one second, showing that the
        // core acknowledged the message.
        MagappChatCore.getInstance().logout();
        Peer again = peer(1);
        assertNull("acknowledged frames are not delivered again", again.frames.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void chatScreenSendsTextAndPictures() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        Peer xiaohong = peer(2);
        UrlScheme.toUrl(home, "ycjt://chat?type=1&chatterid=user2");
        ChatView chat = (ChatView) Harness.follow(home);

        ((EditText) chat.findViewById(R.id.chat_input_frame)).setText("明早七点见");
        chat.findViewById(R.id.chat_bottom_send).performClick();
        // next skips frames whose msg_type is not msg, so this is the text message itself.
        JSONObject frame = xiaohong.next();
        assertEquals("user1", frame.getString("from_user_id"));
        assertEquals("明早七点见", JSON.parseObject(frame.getString("content")).getString("text"));
        assertEquals("小明", JSON.parseObject(frame.getString("ext")).getString("user_name"));
        // The message found by the frame's msg_id must reach state 1, after which the screen no
        // longer shows the sending marker.
        assertTrue(Harness.waitFor(() -> conversation("user2").getMessage(frame.getString("msg_id")).getMsgState() == 1));
        assertTrue(screen(chat), screen(chat).contains("明早七点见") && !screen(chat).contains("发送中"));

        File picture = File.createTempFile("run", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pick(chat, picture.getAbsolutePath());
        JSONObject media = xiaohong.next();
        assertEquals(3, media.getIntValue("body_type"));
        String remote = JSON.parseObject(media.getString("content")).getString("pic");
        // The picture frame has body_type 3 and a pic URL under /stub/file/ that ends in the temp
        // file's name, so the file was uploaded before the frame was sent.
        assertTrue(remote, remote.contains("/stub/file/") && remote.endsWith(picture.getName()));
        assertTrue(Harness.waitFor(() -> screen(chat).endsWith("[图片]")));

        // A path with no file behind it marks the message as failed, and no frame reaches the peer
        // within 500 ms.
        pick(chat, new File(picture.getParentFile(), "gone.jpg").getAbsolutePath());
        assertTrue(Harness.waitFor(() -> screen(chat).endsWith("[图片]  (发送失败)")));
        assertNull(xiaohong.frames.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void droppedSocketReconnectsAndGetsWhatCameMeanwhile() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        assertTrue(Harness.waitFor(() -> socket().isOpen()));
        // Closes the socket with code 1006. The core loses its connection but keeps its login.
        socket().closeConnection(1006, "network lost");
        assertTrue(Harness.waitFor(() -> !MagappChatCore.getInstance().isConnected()));
        assertTrue(MagappChatCore.getInstance().hasLogin());

        peer(4).sendText("user1", "user1#meanwhile", "掉线时发的");
        // idleFor advances the main looper's clock by 2 s and runs tasks posted with delays up to
        // that. The message sent while offline must then arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Harness.waitFor(() -> conversation("user4") != null && conversation("user4").getMessage("user1#meanwhile") != null));
    }

    /**
     * Searches the core's conversations one by one by conversationId and returns null when none
     * matches.
     */
    static MagappChatConversation conversation(String id) {
        for (MagappChatConversation c : MagappChatCore.getInstance().getConversationService().getAllConversations()) {
            if (id.equals(c.getConversation().conversationId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Reads the socket from the field that MagappChatAccount declares, on the core instance, and
     * wraps reflection failures in an IllegalStateException.
     */
    static WebSocketClient socket() {
        try {
            Field field = MagappChatAccount.class.getDeclaredField("webSocketClient");
            field.setAccessible(true);
            return (WebSocketClient) field.get(MagappChatCore.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the first menu item, which starts a picker, then answers that request with RESULT_OK
     * and a JSON array holding one path under result.
     */
    static void pick(Activity chat, String path) {
        ((android.widget.GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 0, 0);
        Intent picked = new Intent().putExtra("result", JSONArray.toJSONString(new String[]{path}));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, picked);
    }

    /**
     * Connects within 5 s or fails the test, and records the peer so logout can close it.
     */
    Peer peer(int userId) throws InterruptedException {
        Peer peer = new Peer(userId);
        assertTrue(peer.connectBlocking(5, TimeUnit.SECONDS));
        peers.add(peer);
        return peer;
    }

    static class Peer extends WebSocketClient {
        /**
         * onMessage fills the queue on the socket's thread and the test thread drains it, so the
         * queue must be a blocking one.
         */
        final BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

        Peer(int userId) {
            // The chat socket listens one port above the HTTP port, and the user id and token
            // follow the patterns userN and chat-token-N.
            super(URI.create("ws://127.0.0.1:" + (Harness.server().port() + 1) + "/?app_key=ycjt&user_id=user" + userId + "&token=chat-token-" + userId));
        }

        void sendText(String to, String msgId, String text) {
            JSONObject frame = new JSONObject();
            frame.put("method", "sendMsgToUser");
            frame.put("msg_id", msgId);
            frame.put("to_user_id", to);
            frame.put("body_type", 1);
            frame.put("time_stamp", "" + System.currentTimeMillis());
            frame.put("content", "{\"text\":\"" + text + "\"}");
            send(frame.toJSONString());
        }

        /**
         * Waits up to 10 s and settles the main looper each round so the app gets to send. Frames
         * other than msg are polled and dropped.
         */
        JSONObject next() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                Harness.settle();
                JSONObject frame = frames.poll();
                if (frame != null && "msg".equals(frame.getString("msg_type"))) {
                    return frame;
                }
            }
            throw new AssertionError("no msg frame");
        }

        /**
         * Open, close and error need no handling: connectBlocking reports the connect outcome, and
         * incoming messages go to frames.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(JSON.parseObject(message));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
