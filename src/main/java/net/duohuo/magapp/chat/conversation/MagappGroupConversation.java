package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

/**
 * Sends group chat messages. The conversation id is the chat group id.
 */
public class MagappGroupConversation extends MagappChatConversation {

    public MagappGroupConversation(String ownerUserId, Conversation conversation) {
        super(ownerUserId, conversation);
    }

    @Override
    public void sendMessage(MagappMessage magappMessage, OnSendCallback onSendCallback) {
        try {
            if (magappMessage.getBodyType() == 6) {
                addMessage(magappMessage);
                UploadHelper.UploadVideo(this, (MagVideoMessage) magappMessage);
            } else if (magappMessage.getBodyType() == 3) {
                addMessage(magappMessage);
                UploadHelper.UploadImage(this, (MagImageMessage) magappMessage);
            } else if (magappMessage.getBodyType() == 5) {
                addMessage(magappMessage);
                UploadHelper.UploadAudio(this, (MagAudioMessage) magappMessage);
            } else {
                onSend(frame(magappMessage));
                addMessageToTimer(magappMessage);
                addMessage(magappMessage);
            }
            if (onSendCallback != null) {
                onSendCallback.onSucess();
            }
        } catch (Exception e) {
            if (onSendCallback != null) {
                onSendCallback.onFail();
            }
        }
    }

    @Override
    public void sendMedia(MagappMessage mediaToSend) {
        onSend(frame(mediaToSend));
        addMessageToTimer(mediaToSend);
    }

    private String frame(MagappMessage message) {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("method", "sendMsgToGroup");
        jsonobject.put("msg_id", message.getMsgId());
        jsonobject.put("content", message.getContent().toJSONString());
        jsonobject.put("group_id", mConversation.conversationId);
        jsonobject.put("from_user_id", getMyUserid());
        jsonobject.put("time_stamp", message.getTimeStamp());
        jsonobject.put("msg_type", message.getMessageType());
        jsonobject.put("body_type", message.getBodyType());
        jsonobject.put("ext", message.getExtra());
        return jsonobject.toJSONString();
    }
}
