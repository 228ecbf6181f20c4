package net.duohuo.magapp.chat.test;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Debug list of the account's conversations: name, unread count and last message. A tap opens
 * the chat.
 */
public class ConversationListActivity extends MagBaseActivity {

    ArrayAdapter<String> adapter;

    List<MagappChatConversation> conversations;

    MagappChatAccount.MessageComingListener comingListener = new MagappChatAccount.MessageComingListener() {
        @Override
        public void onComing() {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("会话列表");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MagappChatConversation conversation = conversations.get(position);
                UrlSchemeProxy.Chat chat = UrlSchemeProxy.chat(getActivity()).type(conversation.getConversationType());
                chat.data("chatterid", conversation.getConversation().conversationId);
                chat.go();
            }
        });
        MagappChatCore.getInstance().addMessageComingListener(comingListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MagappChatCore.getInstance().removeMessageComingListener(comingListener);
    }

    void refresh() {
        conversations = MagappChatCore.getInstance().getConversationService().getAllConversations();
        adapter.clear();
        for (MagappChatConversation conversation : conversations) {
            String id = conversation.getConversation().conversationId;
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(id, conversation.getConversationType());
            MagappMessage last = conversation.getLastMessage();
            adapter.add((conversation.isTop() ? "[置顶] " : "") + (contact == null ? id : contact.showName)
                    + (conversation.getUnreadCount() > 0 ? " (" + conversation.getUnreadCount() + ")" : "")
                    + "\n" + (last == null ? "" : MessageCreater.summaryOf(last)));
        }
    }
}
