/*
 * Manages one chat session over a WebSocket. login builds the connection URL from the app code,
 * user id and token, then opens a client whose callbacks pass frames and connection events to a
 * MessageDispatcher. The credentials are kept so the session can be reopened by reconnect, by a
 * return to the foreground, or through ReconnectManager after a close. The dispatcher and this
 * account share one conversation manager, and send, ping and logout act on the current client.
 */
package net.duohuo.magapp.chat;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MagappChatAccount implements IMagappChatLoginService {
    
    public static String user_prefix = "user";
    
    /**
     * Both stay set after a drop so reconnect and hasLogin can reuse them; clearAccount blanks
     * them to mark the logged-out state.
     */
    private String userId;
    private String token;
    
    private String appkey = "magapp";
    
    MagappConversationManager conversationManager;
    /**
     * When this is set at close time, the close is reported as a login error instead of going to
     * ReconnectManager.
     */
    LoginStateCallback loginStateCallback;
    
    List<ConnectListener> connectListenerList = new ArrayList<>();
    
    List<MessageComingListener> messageComingListeners = new ArrayList<>();
    
    List<P2PPushListener> p2PPushListeners = new ArrayList<>();
    
    List<GroupPushListener> groupPushListeners = new ArrayList<>();
    
    MessageDispatcher dispatcher;
    
    ContactManager contactManager;

    MagWebSocketClient webSocketClient;

    private HashMap<String,String> extraMap = new HashMap<>();

    /**
     * The dispatcher gets the same conversation manager, so conversations it creates from frames
     * are the ones getConversationService returns.
     */
    public MagappChatAccount(){
        conversationManager = new MagappConversationManager();
        dispatcher = new MessageDispatcher(conversationManager);
        contactManager = new ContactManager();
    }
    
    
    /**
     * 登录
     * @param userId
     * @param token
     * @param loginCallback
     */
    @Override
    public void login(String userId,String token, LoginStateCallback loginCallback){
        // A login while a client is still open is ignored, and the given callback is never called.
        if(isConnected()){
            LogUtil.i("zmh","请先退出登录");
            return;
        }
        this.loginStateCallback = loginCallback;
        this.userId =  userId;
        this.token = token;
        StringBuilder url = new StringBuilder();
        url.append("wss://");
        url.append(Ioc.getApplicationContext().getString(R.string.app_code));
        // userId and token are Uri-encoded, so an '&' inside them cannot end a parameter early;
        // this also keeps the first "&token=" as the real parameter the log line cuts at.
        url.append(".chat.sample-cloud.example?app_key="+Ioc.getApplicationContext().getString(R.string.app_code)+"&user_id="+Uri.encode(userId)+"&token="+Uri.encode(token));
        // the token is left out of the log
        LogUtil.i("zmh",url.substring(0, url.indexOf("&token=")));
        try {
            webSocketClient = new MagWebSocketClient(new URI(url.toString()), new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    LogUtil.i("zmh","open");
                    // The reconnect counter resets on each successful open. A foreground listener
                    // is then installed that reconnects, with a null callback, whenever the app
                    // returns to the foreground without an open client.
                    dispatcher.loginSuccess();
                    ReconnectManager.reconnectCount = 0;
                    MagappChatApi.setForegroundAndBackgroundChangeListener(new MagappChatApi.ForegroundAndBackgroundChangeListener() {
                        @Override
                        public void changeToForground() {
                            if(!MagappChatAccount.this.isConnected()) {
                                MagappChatAccount.this.reconnect(null);
                            }
                        }

                        @Override
                        public void changeToBackground() {

                        }
                    });
                }
        
                @Override
                public void onMessage(String s) {
                    LogUtil.i("zmh","message:  "+s);
                    dispatcher.onMessage(s);
                }
        
                @Override
                public void onClose(int i, String s, boolean b) {
                    LogUtil.i("zmh","onclose   "+i+"   "+s+" "+b);
                    // A pending login callback means the close is reported through the dispatcher
                    // as CANNOT_CONNECT. Otherwise, credentials still held lead to
                    // ReconnectManager.reconnectPeriod. With neither present, as after logout with
                    // no callback, nothing happens.
                    if(loginStateCallback != null) {
                        dispatcher.loginError();
                    }else if(hasLogin()){
                        ReconnectManager.reconnectPeriod();
                    }
                }
        
                @Override
                public void onError(Exception e) {
                    LogUtil.i("zmh","onerror");
                }
            };
            webSocketClient.connect();
            // The manager is bound to the user as soon as connect is called, not when the socket
            // opens.
            conversationManager.setAccout(userId);
        } catch (Exception e) {
            LogUtil.i("zmh","login failed: "+e);
            if(loginStateCallback != null) {
                dispatcher.loginError();
            }
        }
    
    }
    
    @Override
    public void logout(){
        // Credentials are blanked before closing, so the resulting onClose sees hasLogin false.
        clearAccount();
        conversationManager.clearAccount();
        if(webSocketClient != null){
            webSocketClient.stopConnectionLostTimer();
            webSocketClient.close();
        }
        
    }
    
    /**
     * Empty strings, not null, mark logged out; hasLogin and reconnect test with isEmpty, which
     * treats both alike.
     */
    public void clearAccount(){
        userId = "";
        token = "";
    }
    
    public boolean hasLogin(){
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }
    
    public void sendPing(){
        webSocketClient.sendPing();
    }
    
    /**
     * When not connected the text is not sent. A reconnect starts instead, with a callback that
     * ignores its result, and the text is still logged.
     */
    public void send(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(!isConnected()){
            reconnect(new LoginStateCallback() {
                @Override
                public void onSuccess() {
                
                }
    
                @Override
                public void onError(int code, String reason) {
        
                }
            });
        }else {
            webSocketClient.send(msg);
        }
        LogUtil.i("zmh", msg);
    }
    
    public boolean isConnected(){
        return webSocketClient != null && !webSocketClient.isClosed();
    }
    
    public ContactManager getContactManager() {
        return contactManager;
    }

    public void reconnect(LoginStateCallback callback){
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            login(userId, token, callback);
        }
    }
    
    public IMagappConversationService getConversationService(){
        return conversationManager;
    }

    public String  getUserid(){
        return  userId;
    }

    public void addExtra(HashMap<String ,String > extras){
        extraMap.putAll(extras);
    }

    /**
     * Returns the map itself, so changes made by callers affect the extras held here.
     */
    public HashMap<String ,String > getExtraMap(){
        return  extraMap;
    }

    public void addConnectListener(ConnectListener listener){
        if(listener != null) {
            connectListenerList.add(listener);
        }
    
    }
    
    public void removeConnectListener(ConnectListener listener){
        if(listener != null) {
            connectListenerList.remove(listener);
        }
    }
    
    public void addMessageComingListener(MessageComingListener listener){
        if(messageComingListeners != null) {
            messageComingListeners.add(listener);
        }
    }
    
    public void removeMessageComingListener(MessageComingListener listener){
        if(messageComingListeners != null) {
            messageComingListeners.remove(listener);
        }
    }
    
    /**
     * Replaces any earlier listener, so the list holds one entry after each call;
     * addGroupPushListener works the same way.
     */
    public void addP2PPushListener(P2PPushListener listener){
        p2PPushListeners.clear();
        p2PPushListeners.add(listener);
    }
    
    public void addGroupPushListener(GroupPushListener listener){
        groupPushListeners.clear();
        groupPushListeners.add(listener);
    }
    
    public interface  ConnectListener{
        void onDisconnet(int code,String reason);
    }
    
    public interface  MessageComingListener{
        void onComing();
    }

    public interface  P2PPushListener{
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }

    public interface  GroupPushListener{
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }

}
