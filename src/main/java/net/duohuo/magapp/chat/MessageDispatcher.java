/*
 * Turns raw JSON frames from the chat socket into conversation updates and listener calls.
 * onMessage runs on the caller's thread. It parses the frame, clears the account on error codes,
 * creates conversations for ordinary messages, posts a Message to a main-looper Handler, and sends
 * a receipt back for message and notice frames. The Handler then stores each posted frame as a
 * conversation message on the main thread and notifies the listeners held by
 * MagappChatCore.getInstance(); it also reports login results to that instance's
 * loginStateCallback. loginSuccess and loginError only post a what-code.
 */
package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;

public class MessageDispatcher {

    MagappConversationManager mConversationManager;

    /**
     * These are the what-codes for the handler. USER_Error and ACCOUNT_CONFLICT equal the server
     * "code" values tested in onMessage, while CANNOT_CONNECT is local and is also passed to the
     * login callback as its error code.
     */
    public static final int LOGIN_SUCCESS = 0;

    public static final int MESSAGE_CONTENT = 1;

    public static final int MESSAGE_RECEIPT = 2;

    public static final int USER_Error = 10010;
    
    public static final int ACCOUNT_CONFLICT = 10011;

    public static final int CANNOT_CONNECT = -1;

    /**
     * Bound to the main Looper, so posted frames are handled on the main thread in posting order,
     * whichever thread called onMessage.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception while handling one message is logged and swallowed, so that message is dropped
            // and the handler keeps processing later ones.
            try    {
                if(msg.what == LOGIN_SUCCESS){
                    if(MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onSuccess();
                    }
                }else if(msg.what == USER_Error){
                    if(MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(USER_Error,"用户名密码错误！");
                        // The callback is dropped after each error report, while LOGIN_SUCCESS
                        // leaves it in place.
                        MagappChatCore.getInstance().loginStateCallback = null;
                    }
                }else if(msg.what==CANNOT_CONNECT){
                    if(MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(CANNOT_CONNECT,"没有网络或域名不对无法连接");
                        MagappChatCore.getInstance().loginStateCallback = null;
                    }
                } else if(msg.what == ACCOUNT_CONFLICT){
                    // Every registered connect listener is told of the conflict; the account was
                    // already cleared in onMessage.
                    for(int i =0;i<MagappChatCore.getInstance().connectListenerList.size();i++){
                        MagappChatCore.getInstance().connectListenerList.get(i).onDisconnet(ACCOUNT_CONFLICT,"你的用户已在其他地方登录");
                    }
                } else if(msg.what == MESSAGE_CONTENT){
                    JSONObject object = (JSONObject) msg.obj;
                    // The conversation id depends on the type. msg, card_received and
                    // redpack_received use group_id when present, else from_user_id. user_black
                    // uses to_user_id, and the group notices use group_id. user_close uses
                    // group_id or to_user_id. A type matching no branch, such as "blocks", keeps
                    // the empty id.
                    String type = SafeJsonUtil.getString(object,"msg_type");
                    String id = "";
                    if("msg".equals(type)) {
                        String fromUserId = "";
                        if (object.containsKey("ext")){
                            // ext holds a JSON string whose user_name and user_head refresh the
                            // sender's contact, keyed by from_user_id, before the message is
                            // stored.
                            JSONObject json = SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(object,"ext"));
                            MagappChatCore.getInstance().getContactManager().updateContact(SafeJsonUtil.getString(object,"from_user_id"),1,SafeJsonUtil.getString(json,"user_name"),SafeJsonUtil.getString(json,"user_head"));
                        }
                        if (object.containsKey("group_id")) {
                            fromUserId = SafeJsonUtil.getString(object, "group_id");
                        } else {
                            fromUserId = SafeJsonUtil.getString(object, "from_user_id");
                        }
                        id = fromUserId;
                    }else if ("user_black".equals(type)) {
                        id = SafeJsonUtil.getString(object,"to_user_id");
                    } else if ("group_user_black".equals(type) || "group_close".equals(type) || "tribe_notice".equals(type)) {
                        id  = SafeJsonUtil.getString(object,"group_id");
                    } else if("group_user_remove".equals(type)){
                        id  = SafeJsonUtil.getString(object,"group_id");
                    }else if ("user_close".equals(type)) {
                        if(object.containsKey("group_id")){
                            id = SafeJsonUtil.getString(object,"group_id");
                        }else {
                            id = SafeJsonUtil.getString(object, "to_user_id");
                        }
                    } else if("card_received".equals(type)){
                        if (object.containsKey("group_id")) {
                            id = SafeJsonUtil.getString(object, "group_id");
                        } else {
                            id = SafeJsonUtil.getString(object, "from_user_id");
                        }
                    } else if("redpack_received".equals(type)){
                        if (object.containsKey("group_id")) {
                            id = SafeJsonUtil.getString(object, "group_id");
                        } else {
                            id = SafeJsonUtil.getString(object, "from_user_id");
                        }
                    }
                    
                    // The type is 2 whenever the frame has group_id and 1 otherwise. For example,
                    // a msg frame with group_id "7" maps to conversation "7" of type 2, and one
                    // with only from_user_id "9" maps to "9" of type 1.
                    MagappChatConversation conversation = mConversationManager.createConversatinIfNotExist(id,object.containsKey("group_id") ? 2 : 1);
                    MagappMessage magappMessage = MessageCreater.resolveMessage(object);
                    // If the frame cannot be resolved into a message, the conversation still
                    // exists but nothing is added and no listener runs.
                    if(magappMessage == null){
                        return ;
                    }
                    conversation.addMessage(magappMessage);
                    // Message-coming listeners run for every stored message. The push listeners
                    // below run only when conversation.isNotice() is true, with the group or
                    // one-to-one list chosen by the presence of group_id.
                    List<MagappChatAccount.MessageComingListener> messageComingListeners = MagappChatCore.getInstance().messageComingListeners;
                    if(messageComingListeners != null) {
                        for (int i = 0; i < messageComingListeners.size(); i++) {
                            messageComingListeners.get(i).onComing();
                        }
                    }
                    if(conversation.isNotice()){
                        if(object.containsKey("group_id")) {
                            List<MagappChatAccount.GroupPushListener> groupPushListeners = MagappChatCore.getInstance().groupPushListeners;
                            for (int i = 0; i < groupPushListeners.size(); i++) {
                                groupPushListeners.get(i).onPushMessage(conversation, magappMessage);
                            }
                        }else {
                            List<MagappChatAccount.P2PPushListener> p2PPushListeners = MagappChatCore.getInstance().p2PPushListeners;
                            for (int i = 0; i < p2PPushListeners.size(); i++) {
                                p2PPushListeners.get(i).onPushMessage(conversation, magappMessage);
                            }
                        }
                    }
                }else if(msg.what == MESSAGE_RECEIPT){
                    JSONObject object = (JSONObject) msg.obj;
                    String msgId = SafeJsonUtil.getString(object,"msg_id");
                    // The sender part is the text before '#'. "MAGAPPGROUP42#a1" updates group
                    // conversation "42" (type 2), and "1001#a1" updates one-to-one conversation
                    // "1001" (type 1). An id without '#' makes substring throw, and the catch
                    // below drops that receipt.
                    String from = msgId.substring(0,msgId.indexOf("#"));

                    if(from.startsWith("MAGAPPGROUP")){
                        String group = from.substring("MAGAPPGROUP".length(),from.length());
                        MagappChatConversation conversation = mConversationManager.createConversatinIfNotExist(group,2);
                        conversation.updateMessageForReceipt(msgId);
                    }else {
                        MagappChatConversation conversation = mConversationManager.createConversatinIfNotExist(from, 1);
                        conversation.updateMessageForReceipt(msgId);
                    }
                }
            } catch (Exception e) {
                Log.e("MessageDispatcher", "failed to handle message what=" + msg.what, e);
            }

        }
    };

    public MessageDispatcher(MagappConversationManager conversationManager){
        mConversationManager = conversationManager;
    }

    public void loginSuccess(){
        Message message = new Message();
        message.what = LOGIN_SUCCESS;
        handler.sendMessage(message);
    }


    public void loginError(){
        Message message = new Message();
        message.what = CANNOT_CONNECT;
        handler.sendMessage(message);
    }

    /**
     * Only frames carrying msg_type are handled; all others are ignored.
     */
    public void onMessage(String message){
        JSONObject json = SafeJsonUtil.parseJSONObject(message);
        LogUtil.i("zmh",Thread.currentThread().getName());
        if(json.containsKey("msg_type")){
            if("error".equals(SafeJsonUtil.getString(json,"msg_type"))){
                // The account is cleared on this thread before the handler reports the error; any
                // other error code is ignored.
                if(USER_Error == SafeJsonUtil.getInteger(json,"code")) {
                    MagappChatCore.getInstance().clearAccount();
                    Message message1 = new Message();
                    message1.what = USER_Error;
                    handler.sendMessage(message1);
                }
                if(ACCOUNT_CONFLICT == SafeJsonUtil.getInteger(json,"code")){
                    MagappChatCore.getInstance().clearAccount();
                    Message message1 = new Message();
                    message1.what = ACCOUNT_CONFLICT;
                    handler.sendMessage(message1);
                }
            }
           // Receipt frames are only posted to the handler; no acknowledgement is sent back for
           // them.
           if("receipt".equals(SafeJsonUtil.getString(json,"msg_type"))){
                 try{
                     Message message1 = new Message();
                     message1.what = MESSAGE_RECEIPT;
                     message1.obj = json;
                     handler.sendMessage(message1);
                   } catch (Exception e) {

                 }
           }
           // The conversation is created here so it exists before the main thread processes the
           // frame; the handler calls createConversatinIfNotExist again with the same id and type.
           if("msg".equals(SafeJsonUtil.getString(json,"msg_type"))){
               if (json.containsKey("group_id")) {
                   String group_id = SafeJsonUtil.getString(json, "group_id");
                   mConversationManager.createConversatinIfNotExist(group_id, 2);
               } else {
                   String from_id = SafeJsonUtil.getString(json, "from_user_id");
                   mConversationManager.createConversatinIfNotExist(from_id, 1);
               }
               Message message1 = new Message();
               message1.what = MESSAGE_CONTENT;
               message1.obj = json;
               handler.sendMessage(message1);
                // The receipt goes out right after posting, without waiting for the handler to
                // store the message, and carries only method "receipt" and the frame's msg_id.
                JSONObject receiptJson = new JSONObject();
                receiptJson.put("method","receipt");
                receiptJson.put("msg_id",SafeJsonUtil.getString(json,"msg_id"));
                MagappChatCore.getInstance().send(receiptJson.toJSONString());
            }
            // Notice types are posted and acknowledged like ordinary messages, but their
            // conversation is not created until the handler runs.
            if ( "group_user_black".equals(SafeJsonUtil.getString(json,"msg_type")) ||
                    "user_close".equals(SafeJsonUtil.getString(json,"msg_type")) || "user_black".equals(SafeJsonUtil.getString(json,"msg_type"))
                    || "group_close".equals(SafeJsonUtil.getString(json,"msg_type")) || "card_received".equals(SafeJsonUtil.getString(json,"msg_type"))
                    || "redpack_received".equals(SafeJsonUtil.getString(json,"msg_type")) || "tribe_notice".equals(SafeJsonUtil.getString(json,"msg_type"))
                    || "blocks".equals(SafeJsonUtil.getString(json,"msg_type")) || "group_user_remove".equals(SafeJsonUtil.getString(json,"msg_type"))) {
                Message message1 = new Message();
                message1.what = MESSAGE_CONTENT;
                message1.obj = json;
                handler.sendMessage(message1);
                JSONObject receiptJson = new JSONObject();
                receiptJson.put("method","receipt");
                receiptJson.put("msg_id",SafeJsonUtil.getString(json,"msg_id"));
                MagappChatCore.getInstance().send(receiptJson.toJSONString());
            }
        }
    }


}
