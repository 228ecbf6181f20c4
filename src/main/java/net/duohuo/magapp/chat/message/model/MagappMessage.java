/*
 * Wraps a Message bean and exposes its fields through accessors that read and write the bean
 * directly, so every holder of the same bean sees each change. Content is stored as a JSON string
 * and parsed again on each getContent call; editing the returned object changes nothing until it
 * is passed to setContent. Extra is also a JSON string; addExtra rewrites it and at once saves the
 * whole message to the database under the core user id and the bean's conversation id.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.MessageManager;

public class MagappMessage {

    /**
     * The only state: every accessor goes straight to this bean, and setMessageBean swaps it for
     * another.
     */
    Message msgBean;

    public MagappMessage(Message msgBean) {
        this.msgBean = msgBean;
    }

    /*************************
     * common field
     *******************/
    public int getMessageType() {
        return msgBean.msg_typ;
    }

    public void setMessageType(int msgType) {
        this.msgBean.msg_typ = msgType;
    }

    /**
     * Each call parses anew and returns a separate object, so two calls do not share edits.
     */
    public JSONObject getContent() {
        return JSON.parseObject(msgBean.content);
    }

    /**
     * A null argument throws NullPointerException here, since it is serialized before being
     * stored.
     */
    public void setContent(JSONObject content) {
        this.msgBean.content =content.toJSONString();
    }

    public String getToUserId() {
        return msgBean.to_user_id;
    }

    public void setToUserId(String to_user_id) {
        this.msgBean.to_user_id = to_user_id;
    }

    public String getFromUserId() {
        return msgBean.from_user_id;
    }

    public void setFromUserId(String fromUserId) {
        this.msgBean.from_user_id = fromUserId;
    }

    public String getTimeStamp() {
        return msgBean.time_stamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.msgBean.time_stamp = timeStamp;
    }

    public boolean isRead() {
        return msgBean.isRead;
    }

    public void setRead(boolean read) {
        this.msgBean.isRead = read;
    }

    public String getMsgId() {
        return msgBean.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgBean.msgId = msgId;
    }

    public int getMsgState() {
        return msgBean.msgState;
    }

    public void setMsgState(int msgState) {
        this.msgBean.msgState = msgState;
    }


    /**
     * Returns the live bean, so writes through it show up in every getter of this wrapper.
     */
    public Message getMessageBean() {
        return msgBean;
    }

    public void setMessageBean(Message messageBean){
        this.msgBean = messageBean;
    }

    public int getBodyType() {
        return msgBean.body_type;
    }

    public void setBodyType(int bodyTpye) {
        this.msgBean.body_type = bodyTpye;
    }

    public String getConversationId() {
        return msgBean.conversationid;
    }

    public String getExtra(){
        return msgBean.extra;
    }

    /**
     * Costs a database save on each call. Putting a key that already exists replaces its earlier
     * value.
     */
    public void addExtra(String key, String value){
        JSONObject extJSONObject = SafeJsonUtil.parseJSONObject(getExtra());
        extJSONObject.put(key, value);
        msgBean.extra = extJSONObject.toJSONString();
        MessageManager.saveMessageToDb(MagappChatCore.getInstance().getUserid(), getConversationId(), this);
    }

    /**
     * Only reads the extra string; unlike addExtra, it neither changes the bean nor saves.
     */
    public String getExtraValue(String key){
        JSONObject extJSONObject = SafeJsonUtil.parseJSONObject(getExtra());
        return SafeJsonUtil.getString(extJSONObject, key);
    }
}
