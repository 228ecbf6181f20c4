/*
 * Runs end-to-end chat scenarios under Robolectric. Each test launches the home screen and logs in
 * a seeded account. It then walks the activities the app starts, using Harness.follow, and checks
 * what the screens show and what reaches a ChatCoreTest.Peer connection or the Harness server. The
 * order of steps matters: a peer has to be connected before anything is sent to it, because its
 * next() reads messages in arrival order. Results from one activity to another are delivered by
 * hand. No state is kept in fields; everything shared goes through Harness and the logged-in app.
 */
package net.duohuo.magappx.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.test.ConversationListActivity;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.user.UserGapsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatGapsTest extends AppTest {

    @Test
    public void chatSendsTheCardPickedInTheWallet() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        // Peer 4 matches chatterid=user4 in the link below, so it is the side that receives what
        // this chat sends; the test stops at once if it cannot connect within five seconds.
        ChatCoreTest.Peer ajie = new ChatCoreTest.Peer(4);
        assertTrue(ajie.connectBlocking(5, TimeUnit.SECONDS));
        UrlScheme.toUrl(home, "ycjt://chat?type=1&chatterid=user4");
        Activity chat = Harness.follow(home);
        ((android.widget.GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 1, 1);
        Intent request = shadowOf(chat).peekNextStartedActivity();
        assertEquals("select chat", request.getStringExtra("type") + " " + request.getStringExtra("from"));
        Activity wallet = Harness.follow(chat);
        wallet.findViewById(R.id.card).performClick();
        Activity select = Harness.follow(wallet);
        android.widget.ListView list = select.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> screen(select).contains("咖啡会员卡")));
        // The first child after the header views is the first real card; clicking it should set a
        // result and finish the wallet, which is why the test waits for isFinishing.
        list.getChildAt(list.getHeaderViewsCount()).performClick();
        assertTrue(Harness.waitFor(wallet::isFinishing));
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // wallet's result code and intent are handed to the chat against the original request;
        // this is what makes the chat send the card.
        shadowOf(chat).receiveResult(request, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        // The message body is itself a JSON string under "content", so it is parsed a second time
        // to read the card's title and url.
        JSONObject content = JSON.parseObject(ajie.next().getString("content"));
        assertEquals("咖啡会员卡", content.getString("title"));
        assertEquals("magapp://userBussinessHome?userId=2", content.getString("url"));
        ajie.close();
    }

    @Test
    public void aGroupPickedForSharingGetsTheNoteAndTheShareCard() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000005", "lily888");
        ChatCoreTest.Peer xiaohong = new ChatCoreTest.Peer(2);
        assertTrue(xiaohong.connectBlocking(5, TimeUnit.SECONDS));
        // The share payload is raw JSON; the popup card and the message sent to the group are both
        // built from its title, description and toChatUrl.
        String share = "{\"title\":\"周末徒步\",\"description\":\"西山线路\",\"shareType\":1,\"toChatUrl\":\"ycjt://showView?id=1\"}";
        UrlSchemeProxy.GrouplistActivity pick = UrlSchemeProxy.grouplistActivity(home);
        pick.data("shareInfo", share);
        pick.go();
        Activity groups = Harness.follow(home);
        ListView list = groups.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> GroupChatTest.row(list, "摄影交流") != null));
        GroupChatTest.row(list, "摄影交流").performClick();
        // The confirm card is the application's latest popup window; title1 and des2 come from the
        // share info, and des is the editable note that is sent first.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = pop.getContentView();
        assertEquals("周末徒步", ((TextView) card.findViewById(R.id.title1)).getText().toString());
        assertEquals("西山线路", ((TextView) card.findViewById(R.id.des2)).getText().toString());
        ((EditText) card.findViewById(R.id.des)).setText("一起去吧");
        card.findViewById(R.id.confirm).performClick();
        // Confirming finishes the group list at once, before the messages arrive at the peer.
        assertTrue(groups.isFinishing());

        // Two messages are expected in this order: the typed note as a text message to group
        // 80002, then the share card itself.
        JSONObject note = xiaohong.next();
        assertEquals("80002", note.getString("group_id"));
        assertEquals("一起去吧", JSON.parseObject(note.getString("content")).getString("text"));
        JSONObject sent = xiaohong.next();
        JSONObject content = JSON.parseObject(sent.getString("content"));
        // containsValue keeps the check independent of the key names the card uses for its title
        // and link.
        assertTrue(content.toJSONString(), content.containsValue("周末徒步") && content.containsValue("ycjt://showView?id=1"));
        assertTrue(Harness.waitFor(() -> "分享成功".equals(toast())));
        xiaohong.close();

        // A fresh conversation list must show the group with the "[分享]" prefix in front of the
        // title; tapping row 0 must open a chat with chatterid 80002 and type "2".
        Activity conversations = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        assertTrue(screen(conversations), screen(conversations).contains("[分享] 周末徒步"));
        ListView rows = conversations.findViewById(R.id.scheme_target_list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent chat = shadowOf(conversations).getNextStartedActivity();
        assertEquals("80002", chat.getStringExtra("chatterid"));
        assertEquals("2", chat.getStringExtra("type"));
    }

    @Test
    public void theMessageTabListsTheConversationsAndATapOpensTheChat() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        ChatCoreTest.Peer xiaohong = new ChatCoreTest.Peer(2);
        assertTrue(xiaohong.connectBlocking(5, TimeUnit.SECONDS));
        ((android.view.ViewGroup) home.findViewById(R.id.tab_box)).getChildAt(1).performClick();
        xiaohong.sendText("user1", "user1#tab1", "晚上一起跑步吗");
        // The expected text puts the unread count "(1)" on the line before the message text.
        assertTrue(Harness.waitFor(() -> screen(home).contains("(1)\n晚上一起跑步吗")));
        xiaohong.close();
        ListView rows = home.findViewById(R.id.scheme_target_list);
        // Row 0 is the only conversation, so the tap must open the chat with user2, and the
        // received text must already be in its history.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity chat = Harness.follow(home);
        assertEquals("user2", chat.getIntent().getStringExtra("chatterid"));
        assertTrue(screen(chat), screen(chat).contains("晚上一起跑步吗"));
    }

    @Test
    public void chatPictureFromTheCameraIsZoomedShownAndUploaded() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        // Prepared before asking for the camera, because the capture intent checked below must
        // carry an EXTRA_OUTPUT location.
        UserGapsTest.newFileProviderRoots();
        ChatPicUpLoad upload = new ChatPicUpLoad(home);
        // A one-element array lets the anonymous callback hand the picture back to the test.
        // onFail is empty, so a failed upload only shows up as the wait below timing out.
        RichContent.Pic[] done = {null};
        upload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic pic) {
                done[0] = pic;
            }

            @Override
            public void onFail() {
            }
        });
        upload.getPicFromCamera();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The test writes the photo itself, a 400×400 JPEG, at the path where the uploader expects
        // the camera to have saved it.
        File shot = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo/default_image.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageView shown = new ImageView(home);
        // Passing back the camera result makes the uploader start the zoom screen, with the same
        // file as both source ("file") and target ("topath").
        upload.onActivityResult(0x1001, Activity.RESULT_OK, null, shown);
        Intent zoom = shadowOf(home).getNextStartedActivity();
        assertEquals(shot.getAbsolutePath(), zoom.getStringExtra("file"));
        assertEquals(shot.getAbsolutePath(), zoom.getStringExtra("topath"));
        // The zoom result loads the image into the view and starts the upload. The 400-pixel shot
        // is expected to display 200 pixels wide, and the stored attachment URL must contain
        // "zoom_".
        upload.onActivityResult(IntentUtils.code_image_zoom, Activity.RESULT_OK, null, shown);
        assertEquals(200, shown.getDrawable().getIntrinsicWidth());
        assertTrue(Harness.waitFor(() -> done[0] != null));
        assertTrue(Harness.server().find("attachments", "aid", done[0].aid).getString("url").contains("zoom_"));
    }

    @Test
    public void userSearchFindsUsersByNameAndSaysWhenNoneMatch() {
        login(launch(), "13800000001", "123456");
        Activity search = open("ycjt://usersearch");
        EditText box = search.findViewById(R.id.friend_search_edit);
        TextView go = search.findViewById(R.id.friend_search_cancel);
        // The same button cancels or searches: it reads "取消" while the box is empty and "搜索" once
        // text is typed.
        assertEquals("取消", go.getText().toString());
        box.setText("小");
        assertEquals("搜索", go.getText().toString());
        go.performClick();
        assertTrue(Harness.waitFor(() -> screen(search).contains("小红|咖啡店店主")));
        // Query "小" must list the matching users only, with no empty-result message.
        assertTrue(screen(search).contains("小明") && !screen(search).contains("Lily") && !screen(search).contains("没有找到相关用户"));
        // Pending work is allowed to finish before the next query, so that rows from the earlier
        // search cannot satisfy the next check.
        Harness.settle();
        box.setText("无此人");
        go.performClick();
        assertTrue(Harness.waitFor(() -> screen(search).contains("没有找到相关用户") && !screen(search).contains("小红")));
        Harness.settle();
        // Clearing the box turns the button back into cancel, so the last click closes the screen
        // instead of searching.
        search.findViewById(R.id.search_clear).performClick();
        assertEquals("", box.getText().toString());
        Harness.settle();
        go.performClick();
        assertTrue(search.isFinishing());
    }
}
