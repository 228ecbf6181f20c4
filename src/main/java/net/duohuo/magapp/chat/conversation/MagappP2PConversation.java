/*
 * Sends one-to-one chat messages as a JSON packet with method "sendMsgToUser", addressed to the
 * conversation id and signed with the current user id. Messages without media are sent at once
 * through onSend, then passed to addMessageToTimer and addMessage. Video, picture and audio
 * messages are first added locally and handed to UploadHelper. UploadHelper's success callback
 * then calls sendMedia, which builds the same packet from the message, now holding remote paths.
 * mConversation, getMyUserid, onSend and the message registration methods come from
 * MagappChatConversation.
 */
package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

public class MagappP2PConversation extends MagappChatConversation {

    /**
     * Passes the owner id and conversation bean to the parent, which holds them as the source of
     * mConversation and getMyUserid used in both send methods.
     */
    public MagappP2PConversation(String ownerUserId, Conversation conversation) {
        super(ownerUserId, conversation);
    }

    /**
     * onSendCallback reports success once the packet is sent or the upload has been started, so
     * for media it fires before the upload ends. Any exception thrown while building, sending or
     * starting an upload is caught and reported as onFail; a null callback is skipped in both
     * cases.
     */
    @Override
    public void sendMessage(MagappMessage magappMessage, OnSendCallback onSendCallback)  {
        try {
            // The packet is built for every body type, but only the non-media branch sends it;
            // media packets are rebuilt in sendMedia after the upload callback has set the remote
            // paths.
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("method", "sendMsgToUser");
            jsonobject.put("msg_id", magappMessage.getMsgId());
            // Content is parsed from the stored string and serialized again, so it travels as a
            // JSON string field rather than a nested object.
            jsonobject.put("content", magappMessage.getContent().toJSONString());
            jsonobject.put("to_user_id", mConversation.conversationId);
            jsonobject.put("from_user_id", getMyUserid());
            jsonobject.put("time_stamp", magappMessage.getTimeStamp());
            jsonobject.put("msg_type", magappMessage.getMessageType());
            jsonobject.put("body_type", magappMessage.getBodyType());
            jsonobject.put("ext", magappMessage.getExtra());
            // video (6), picture (3) and audio (5) are uploaded first; sendMedia runs once the upload succeeds
            if ((magappMessage.getBodyType() == 6 || magappMessage.getBodyType() == 3 || magappMessage.getBodyType() == 5)) {
                if (magappMessage.getBodyType() == 6) {
                    // Adding before the upload means the message is already in the conversation
                    // when the upload callback either sends it or marks it failed.
                    addMessage(magappMessage);
                    UploadHelper.UploadVideo(this, (MagVideoMessage) magappMessage);
                } else if (magappMessage.getBodyType() == 3) {
                    addMessage(magappMessage);
                    UploadHelper.UploadImage(this, (MagImageMessage) magappMessage);
                } else if (magappMessage.getBodyType() == 5) {
                    addMessage(magappMessage);
                    UploadHelper.UploadAudio(this, (MagAudioMessage) magappMessage);
                }
            } else {
                // Sending comes first, so an exception from onSend skips both registrations and
                // goes straight to onFail.
                onSend(jsonobject.toJSONString());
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

    /**
     * Called from UploadHelper's success callbacks. It sends the same fields as sendMessage and
     * registers the message with the timer. It does not call addMessage, because sendMessage
     * already added the message before starting the upload.
     */
    @Override
    public void sendMedia(MagappMessage mediaToSend) {

        JSONObject jsonobject = new JSONObject();
        jsonobject.put("method", "sendMsgToUser");
        jsonobject.put("msg_id", mediaToSend.getMsgId());
        jsonobject.put("content", mediaToSend.getContent().toJSONString());
        jsonobject.put("to_user_id", mConversation.conversationId);
        jsonobject.put("from_user_id", getMyUserid());
        jsonobject.put("time_stamp", mediaToSend.getTimeStamp());
        jsonobject.put("msg_type", mediaToSend.getMessageType());
        jsonobject.put("body_type", mediaToSend.getBodyType());
        jsonobject.put("ext", mediaToSend.getExtra());
        onSend(jsonobject.toJSONString());
        addMessageToTimer(mediaToSend);
    }
}
