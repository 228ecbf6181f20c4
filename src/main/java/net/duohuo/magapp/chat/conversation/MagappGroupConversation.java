package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.conversation.bean.Conversation;

/**
 * Sends group chat messages as the one-to-one conversation does, each frame addressed to the
 * chat group: the conversation id is the group id.
 */
public class MagappGroupConversation extends MagappP2PConversation {

    public MagappGroupConversation(String ownerUserId, Conversation conversation) {
        super(ownerUserId, conversation);
    }

    @Override
    protected void onSend(String json) {
        JSONObject frame = JSON.parseObject(json);
        frame.put("method", "sendMsgToGroup");
        frame.put("group_id", frame.remove("to_user_id"));
        super.onSend(frame.toJSONString());
    }
}
