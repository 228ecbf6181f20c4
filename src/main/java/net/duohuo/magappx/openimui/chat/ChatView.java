/*
 * Runs the chat screen on one conversation from MagappChatCore, which both the adapter and this
 * screen read. onCreate registers changeListener and records knownCount; each later change goes
 * through onMessagesChanged, which scans only messages past knownCount for mentions of me, marks
 * everything read, and either scrolls down or shows a new-message count. Text, voice, pictures,
 * cards and goods are all sent through conversation.sendMessage, and results from the album, the
 * wallet and the group detail screen return through onActivityResult keyed by the three request
 * codes.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.chat.view.dialog.ChatBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;

/**
 * The chat screen of a conversation: "type" 1 (a user) or 2 (a group), "chatterid" its chat id.
 * An optional "goods" extra (JSON: title, des, pic, link) offers a goods card to send; the menu
 * sends a picture or a card picked in the wallet.
 */
@SchemeName("chat")
public class ChatView extends MagBaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the album, the card wallet and the group
     * detail screen apart.
     */
    static final int PICK_PIC = 4098;
    static final int PICK_CARD = 4099;
    static final int GROUP_DETAIL = 4100;

    ImageView chatBottomVoice;
    MsgEditText chatInputFrame;
    ImageView chatMore;
    TextView chatBottomSend;
    RecyclerView chatMainRecyclerView;
    ImageView chatFace;
    AudioRecorderButton chatBtnRecorder;
    ImageView chatBottomType;
    GridView menuGv;
    View gvLl;
    SwipeRefreshLayout chatMainRefresh;
    LinearLayout activityChat;
    LinearLayout chatLlBottom;
    LinearLayout rootLayout;
    FaceLayout facelayout;
    ImageView groupAnnouncementClose;
    TextView groupAnnouncementContent;
    LinearLayout groupAnnouncementLayout;
    TextView chatMessageTv;
    LinearLayout chatMessage;
    View titleMore;
    View atMsgView;
    TextView atUser;
    View sendGoodsLayut;
    View sendGoodsV;

    String chatterid;
    /**
     * 2 for a group, 1 for anything else, including a missing extra.
     */
    int type;
    JSONObject goods;
    MagappChatConversation conversation;
    ChatMsgAdapter adapter;
    /**
     * Number of messages already handled; onMessagesChanged treats indices from here on as new.
     */
    int knownCount;
    /**
     * Id of the latest message that mentioned me, used by atMsgClick.
     */
    String atMsgId;
    /**
     * Non-null only while a recording runs; stopRecord returns at once when it is null.
     */
    MediaRecorder recorder;
    File recordFile;
    long recordStart;

    /**
     * Held in a field so the same instance can be removed in onDestroy.
     */
    MagappChatConversation.MessageChangeListener changeListener = new MagappChatConversation.MessageChangeListener() {
        @Override
        public void onMessageChange() {
            onMessagesChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        type = "2".equals(getIntent().getStringExtra("type")) ? 2 : 1;
        chatterid = getIntent().getStringExtra("chatterid");
        // Gets the conversation for this id and type, creating it when absent.
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(chatterid, type);
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(chatterid, type);
        // Falls back to the raw chat id when no contact is known.
        getNavigator().setTitle(contact == null ? chatterid : contact.showName);
        adapter = new ChatMsgAdapter(this, conversation);
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        // Pulling down reveals 20 older messages the conversation already holds, so the spinner is
        // stopped right away.
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.showMore();
                chatMainRefresh.setRefreshing(false);
            }
        });
        facelayout.bindContentView(chatInputFrame);
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send shows while the input has text, replacing the more button; an empty input
                // brings more back.
                chatBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Order matters: onItemClick treats position 0 as a picture and any other as a card.
        menuGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"图片", "卡券"}));
        chatBtnRecorder.setText("按住 说话");
        chatBtnRecorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down starts recording; up sends only when released inside the button, so lifting
                // at y = -30 (above it) drops the clip; cancel always drops it. Returning true
                // keeps the later events coming to this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord(event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight());
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord(false);
                }
                return true;
            }
        });
        ((ImageView) titleMore).setImageResource(android.R.drawable.ic_menu_more);
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups open the group detail screen; one-to-one chats open the bottom dialog
                // with this chat id and the adapter.
                if (type == 2) {
                    toGroupDetail();
                } else {
                    new ChatBottomDialog(getActivity(), chatterid, adapter);
                }
            }
        });
        goods = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("goods"));
        // The goods bar shows only when the extra parsed into a non-empty object.
        sendGoodsLayut.setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        if (type == 2) {
            loadAnnouncement();
        }
        // Order matters: the listener is added, then knownCount is set to the current size so
        // messages already present are not scanned or counted as new, and only then is everything
        // marked read.
        conversation.addMessageChangeListener(changeListener);
        knownCount = conversation.getMessages().size();
        conversation.markAllRead();
        scrollToLast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the conversation stops calling back into a closed screen.
        conversation.removeMessageChangeListener(changeListener);
    }

    void onMessagesChanged() {
        List<MagappMessage> messages = conversation.getMessages();
        // Measured before the adapter learns of the change, while the list still ends at the old
        // last row.
        boolean atBottom = !chatMainRecyclerView.canScrollVertically(1);
        String myName = Ioc.get(UserPreference.class).getName();
        // Starts at the smaller of knownCount and the size, so nothing is scanned if the list
        // shrank. A group text containing "@" plus my name fills the mention bar; with several,
        // the last one wins.
        for (int i = Math.min(knownCount, messages.size()); i < messages.size(); i++) {
            MagappMessage message = messages.get(i);
            if (type == 2 && message instanceof MagappTextMessage && !TextUtils.isEmpty(myName)
                    && ((MagappTextMessage) message).getText().contains("@" + myName)) {
                atMsgId = message.getMsgId();
                Contact contact = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), 1);
                atUser.setText((contact == null ? message.getFromUserId() : contact.showName) + "@了你");
                atMsgView.setVisibility(View.VISIBLE);
            }
        }
        // Example: knownCount 30 and 33 messages now gives 3; scrolled up, the bar reads "3条新消息",
        // while at the bottom the list just scrolls down. A zero or negative count also scrolls
        // down.
        int newCount = messages.size() - knownCount;
        knownCount = messages.size();
        conversation.markAllRead();
        adapter.notifyDataSetChanged();
        if (atBottom || newCount <= 0) {
            scrollToLast();
        } else {
            chatMessageTv.setText(newCount + "条新消息");
            chatMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getItemCount recomputes the adapter window, so the last position matches the latest
     * messages.
     */
    void scrollToLast() {
        if (adapter.getItemCount() > 0) {
            chatMainRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_bottom_voice:
                setVoiceMode(true);
                break;
            case R.id.chat_bottom_type:
                setVoiceMode(false);
                IUtil.showSoftInput(chatInputFrame);
                break;
            // Toggles the menu grid, closing the face panel and keyboard first so only one panel
            // shows.
            case R.id.chat_more:
                facelayout.hide();
                IUtil.hideSoftInput(chatInputFrame);
                gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Toggles between the face panel and the keyboard; opening faces also leaves voice
            // mode and hides the menu.
            case R.id.chat_face:
                gvLl.setVisibility(View.GONE);
                if (facelayout.isShow()) {
                    facelayout.hide();
                    IUtil.showSoftInput(chatInputFrame);
                } else {
                    setVoiceMode(false);
                    IUtil.hideSoftInput(chatInputFrame);
                    facelayout.show();
                }
                break;
            case R.id.chat_bottom_send:
                String text = chatInputFrame.getText().toString();
                // Whitespace-only input is ignored; otherwise the text is sent untrimmed and the
                // input cleared.
                if (!TextUtils.isEmpty(text.trim())) {
                    conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
                    chatInputFrame.setText("");
                }
                break;
        }
    }

    /**
     * Swaps the recorder button with the text input and the voice icon with the keyboard icon;
     * entering voice mode also closes the face panel, menu and keyboard.
     */
    private void setVoiceMode(boolean voice) {
        chatBtnRecorder.setVisibility(voice ? View.VISIBLE : View.GONE);
        chatInputFrame.setVisibility(voice ? View.GONE : View.VISIBLE);
        chatBottomVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
        chatBottomType.setVisibility(voice ? View.VISIBLE : View.GONE);
        if (voice) {
            facelayout.hide();
            gvLl.setVisibility(View.GONE);
            IUtil.hideSoftInput(chatInputFrame);
        }
    }

    /**
     * Hold to record a voice message; released outside the button, or shorter than a second, it
     * is dropped.
     */
    private void startRecord() {
        // A new cache file for each recording, named with the current time in milliseconds and
        // holding AMR narrowband audio.
        recordFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            chatBtnRecorder.setText("松开 结束");
        } catch (Exception e) {
            // On a setup failure the recorder is released and cleared, so the matching stopRecord
            // does nothing.
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        // Duration is rounded to whole seconds, so 1400 ms gives 1 and 1600 ms gives 2; a clip
        // under 1000 ms is never sent.
        long elapsed = System.currentTimeMillis() - recordStart;
        int seconds = Math.round(elapsed / 1000f);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // When stop throws, the clip is treated as unusable and dropped.
            send = false;
        }
        recorder.release();
        recorder = null;
        chatBtnRecorder.setText("按住 说话");
        if (send && elapsed >= 1000) {
            conversation.sendMessage(conversation.getMessageCreater().createAudioMessage(recordFile.getAbsolutePath(), seconds), null);
        } else {
            // Any clip that is not sent has its file deleted.
            recordFile.delete();
        }
    }

    public void onItemClick(int position) {
        // Position 0 opens the album for a single picture with iscamera set to 1; any other
        // position opens the card wallet in select mode, and the menu closes either way.
        if (position == 0) {
            Intent intent = new Intent(this, PicPickAlbumActivity.class);
            intent.putExtra("single", true);
            intent.putExtra("iscamera", 1);
            startActivityForResult(intent, PICK_PIC);
        } else {
            UrlSchemeProxy.cardwallet(this).type("select").from("chat").goForResult(PICK_CARD);
        }
        gvLl.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PIC && resultCode == RESULT_OK && data != null) {
            // The picker returns a JSON array of paths; only the first is sent, and a missing or
            // empty array sends nothing.
            JSONArray paths = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            if (paths != null && !paths.isEmpty()) {
                conversation.sendMessage(conversation.getMessageCreater().createImageMessage(paths.getString(0)), null);
            }
        } else if (requestCode == PICK_CARD && resultCode == RESULT_OK && data != null) {
            // The wallet returns the card as JSON in cardinfor; its pic fills both picture fields
            // of the share message.
            JSONObject card = SafeJsonUtil.parseJSONObject(data.getStringExtra("cardinfor"));
            conversation.sendMessage(conversation.getMessageCreater().createShareMessage("card", card.getString("title"), card.getString("des"),
                    card.getString("pic"), card.getString("pic"), "卡券", card.getString("link")), null);
        } else if (requestCode == GROUP_DETAIL && resultCode == RESULT_OK && data != null) {
            // The group detail screen may hand back an announcement, which is shown in the bar.
            groupAnnouncementContent.setText(data.getStringExtra("announcement"));
            groupAnnouncementLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches group info without a progress view; on success the stored group contact name and the
     * title are updated, and a non-empty announcement is shown.
     */
    private void loadAnnouncement() {
        Net request = Net.url("https://app.host.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid", chatterid);
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    MagappChatCore.getInstance().getContactManager().updateContact(chatterid, 2, SafeJsonUtil.getString(result.getData(), "name"), null);
                    getNavigator().setTitle(SafeJsonUtil.getString(result.getData(), "name"));
                }
                String announcement = result.success() ? SafeJsonUtil.getString(result.getData(), "announcement") : "";
                if (!TextUtils.isEmpty(announcement)) {
                    groupAnnouncementContent.setText(announcement);
                    groupAnnouncementLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void toGroupDetail() {
        UrlSchemeProxy.Groupchatdetail detail = UrlSchemeProxy.groupchatdetail(getActivity());
        detail.data("chatterid", chatterid);
        detail.goForResult(GROUP_DETAIL);
    }

    public void onCloseClick() {
        groupAnnouncementLayout.setVisibility(View.GONE);
    }

    public void onLayoutClick() {
        toGroupDetail();
    }

    public void unReadMsgClick(View view) {
        chatMessage.setVisibility(View.GONE);
        scrollToLast();
    }

    /**
     * Finds the mentioned message in the full list; offset is the number of older messages outside
     * the window, and if the target lies there, showMore runs until it fits. Example: 100 messages
     * and a window of 20 give offset 80; for index 50, two showMore calls widen the window to 60,
     * offset becomes 40, and the list scrolls to row 10. An id that matches nothing does nothing.
     */
    public void atMsgClick() {
        atMsgView.setVisibility(View.GONE);
        List<MagappMessage> messages = conversation.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(atMsgId)) {
                int offset = messages.size() - adapter.getItemCount();
                if (i < offset) {
                    while (messages.size() - adapter.getItemCount() > i) {
                        adapter.showMore();
                    }
                    offset = messages.size() - adapter.getItemCount();
                }
                chatMainRecyclerView.scrollToPosition(i - offset);
                return;
            }
        }
    }

    /**
     * Sends the goods as a share with its pic in both picture fields, then hides the bar.
     */
    public void sendGoods(View view) {
        conversation.sendMessage(conversation.getMessageCreater().createShareMessage("goods", goods.getString("title"), goods.getString("des"),
                goods.getString("pic"), goods.getString("pic"), "商品", goods.getString("link")), null);
        sendGoodsLayut.setVisibility(View.GONE);
    }
}
