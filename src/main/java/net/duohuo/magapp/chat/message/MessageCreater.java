/*
 * Builds outgoing messages for one conversation and turns received JSON frames into the same typed
 * message classes. Every create method only supplies a body type and a content JSON; newBean fills
 * in sender, recipient, time, read flag and msgId from the conversation. wrap picks the class from
 * body_type and is shared by resolveMessage and MessageManager.loadMessages. summaryOf reads the
 * typed classes back into one display line.
 */
package net.duohuo.magapp.chat.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;

/**
 * Builds the messages a conversation sends, and turns received frames into messages. A sent
 * message's id starts with the conversation it belongs to ("MAGAPPGROUP" + group id for groups),
 * so its receipt finds the conversation.
 */
public class MessageCreater {

    /**
     * body_type codes. Any value not listed here, 4 included, falls to the base MagappMessage in
     * wrap.
     */
    public static final int BODY_TEXT = 1;
    public static final int BODY_SHARE = 2;
    public static final int BODY_PIC = 3;
    public static final int BODY_AUDIO = 5;
    public static final int BODY_VIDEO = 6;

    /**
     * This is a msg_typ value, not a body type. It shares the number 3 with BODY_PIC, but the two
     * are stored in different fields.
     */
    public static final int TYPE_NOTICE = 3;

    private final MagappChatConversation conversation;

    public MessageCreater(MagappChatConversation conversation) {
        this.conversation = conversation;
    }

    public MagappTextMessage createTextMessage(String text) {
        JSONObject content = new JSONObject();
        content.put("text", text);
        return new MagappTextMessage(newBean(BODY_TEXT, content));
    }

    public MagappShareMessage createShareMessage(String shareType, String title, String description, String pic, String coverPicUrl, String typeText, String toChatUrl) {
        JSONObject content = new JSONObject();
        content.put("share_type", shareType);
        content.put("title", title);
        content.put("description", description);
        content.put("pic", pic);
        content.put("cover_pic", coverPicUrl);
        content.put("type_text", typeText);
        content.put("url", toChatUrl);
        return new MagappShareMessage(newBean(BODY_SHARE, content));
    }

    public MagImageMessage createImageMessage(String localPicPath) {
        JSONObject content = new JSONObject();
        content.put("local_pic", localPicPath);
        // Only the local path is stored at creation; the remote "pic" is added later through
        // setRemotePicPath.
        return new MagImageMessage(newBean(BODY_PIC, content));
    }

    public MagAudioMessage createAudioMessage(String localAudioPath, int seconds) {
        JSONObject content = new JSONObject();
        content.put("local_audio", localAudioPath);
        // Stored in seconds; summaryOf shows this number.
        content.put("length", seconds);
        return new MagAudioMessage(newBean(BODY_AUDIO, content));
    }

    private Message newBean(int bodyType, JSONObject content) {
        String conversationId = conversation.getConversation().conversationId;
        Message bean = new Message();
        // Takes the conversation's type, 1 for one-to-one and 2 for group, which also decides the
        // msgId prefix below.
        bean.msg_typ = conversation.getConversationType();
        bean.body_type = bodyType;
        bean.content = content.toJSONString();
        bean.from_user_id = conversation.getMyUserid();
        // The conversation id is the recipient. For groups, MagappGroupConversation.onSend moves
        // this value into group_id before sending.
        bean.to_user_id = conversationId;
        bean.conversationid = conversationId;
        bean.time_stamp = String.valueOf(System.currentTimeMillis());
        // Messages created here are sent by this account, so they start as read.
        bean.isRead = true;
        bean.extra = "{}";
        // Example: group "88" gives "MAGAPPGROUP88#" followed by 32 hex characters; one-to-one
        // "u5" gives "u5#" followed by 32 hex characters.
        bean.msgId = (bean.msg_typ == 2 ? "MAGAPPGROUP" : "") + conversationId + "#" + UUID.randomUUID().toString().replace("-", "");
        return bean;
    }

    /**
     * A "msg" frame becomes a message of its body type. Notice frames that carry a content text
     * become text notices; other frames give null.
     */
    public static MagappMessage resolveMessage(JSONObject frame) {
        String type = SafeJsonUtil.getString(frame, "msg_type");
        Message bean = new Message();
        bean.msgId = SafeJsonUtil.getString(frame, "msg_id");
        bean.from_user_id = SafeJsonUtil.getString(frame, "from_user_id");
        bean.to_user_id = SafeJsonUtil.getString(frame, "to_user_id");
        bean.time_stamp = SafeJsonUtil.getString(frame, "time_stamp");
        bean.msgState = 1;
        // A missing or empty ext becomes "{}", the same default that sent messages get.
        bean.extra = TextUtils.isEmpty(SafeJsonUtil.getString(frame, "ext")) ? "{}" : SafeJsonUtil.getString(frame, "ext");
        String content = SafeJsonUtil.getString(frame, "content");
        if ("msg".equals(type)) {
            // Only the presence of the group_id key is checked; its value is not read.
            bean.msg_typ = frame.containsKey("group_id") ? 2 : 1;
            bean.body_type = SafeJsonUtil.getInteger(frame, "body_type");
            // The frame carries content as a JSON string; it is parsed and serialized again before
            // being stored on the bean.
            bean.content = SafeJsonUtil.parseJSONObject(content).toJSONString();
            return wrap(bean);
        }
        // Frames other than "msg" give null when they have no content or when their type is
        // "blocks".
        if (TextUtils.isEmpty(content) || "blocks".equals(type)) {
            return null;
        }
        // Any other frame's content is plain text. It is wrapped as {"text": content} with msg_typ
        // 3, so it displays through MagappTextMessage.
        JSONObject text = new JSONObject();
        text.put("text", content);
        bean.msg_typ = TYPE_NOTICE;
        bean.body_type = BODY_TEXT;
        bean.content = text.toJSONString();
        return wrap(bean);
    }

    /**
     * One line for lists: the text, or the kind of media.
     */
    public static String summaryOf(MagappMessage message) {
        if (message instanceof MagappTextMessage) {
            return ((MagappTextMessage) message).getText();
        }
        if (message instanceof MagappShareMessage) {
            return "[分享] " + ((MagappShareMessage) message).getTitle();
        }
        if (message instanceof MagImageMessage) {
            return "[图片]";
        }
        if (message instanceof MagAudioMessage) {
            // Example: an audio message with length 7 gives [语音] 7".
            return "[语音] " + ((MagAudioMessage) message).getLength() + "\"";
        }
        if (message instanceof MagVideoMessage) {
            return "[视频]";
        }
        // Base MagappMessage objects, such as unknown body types, give an empty line.
        return "";
    }

    public static MagappMessage wrap(Message bean) {
        switch (bean.body_type) {
            case BODY_TEXT:
                return new MagappTextMessage(bean);
            case BODY_SHARE:
                return new MagappShareMessage(bean);
            case BODY_PIC:
                return new MagImageMessage(bean);
            case BODY_AUDIO:
                return new MagAudioMessage(bean);
            case BODY_VIDEO:
                return new MagVideoMessage(bean);
            default:
                return new MagappMessage(bean);
        }
    }
}
