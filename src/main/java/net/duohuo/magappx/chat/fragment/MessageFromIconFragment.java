/*
 * Lists the account's chat conversations as rows in a plain string ArrayAdapter, and a tap opens
 * the matching chat. refresh rebuilds both the conversations list and the adapter rows from the
 * chat core. It runs on resume, when the fragment is shown again after being hidden, and when the
 * chat core reports an incoming message through comingListener. That listener is registered in
 * onCreateView and removed in onDestroyView.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The 消息 tab: the account's conversations the chat core keeps (name, unread count, last
 * message), refreshed as messages come; a tap opens the chat.
 */
@FragmentSchemeName(value = "message")
public class MessageFromIconFragment extends TabFragment {

    ArrayAdapter<String> adapter;

    /**
     * Replaced on each refresh. onItemClick indexes it by row position, which matches because the
     * ListView has no header rows and the adapter is filled from this list in the same order.
     */
    List<MagappChatConversation> conversations;

    MagappChatAccount.MessageComingListener comingListener = new MagappChatAccount.MessageComingListener() {
        @Override
        public void onComing() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.scheme_target_list, container, false);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MagappChatConversation conversation = conversations.get(position);
                // The conversation type picks the kind of chat, and conversationId goes along as
                // the chatterid extra.
                UrlSchemeProxy.Chat chat = UrlSchemeProxy.chat(getActivity()).type(conversation.getConversationType());
                chat.data("chatterid", conversation.getConversation().conversationId);
                chat.go();
            }
        });
        MagappChatCore.getInstance().addMessageComingListener(comingListener);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already run by now, so the adapter exists when refresh fills it.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again does not call onResume, so the list is rebuilt here as
        // well.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MagappChatCore.getInstance().removeMessageComingListener(comingListener);
    }

    void refresh() {
        conversations = MagappChatCore.getInstance().getConversationService().getAllConversations();
        adapter.clear();
        for (MagappChatConversation conversation : conversations) {
            String id = conversation.getConversation().conversationId;
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(id, conversation.getConversationType());
            MagappMessage last = conversation.getLastMessage();
            // Example: a pinned conversation with contact name Support, 3 unread and a last
            // message gives "[置顶] Support (3)", then a newline and the message summary. With no
            // contact the conversation id is shown instead. With no unread messages the count is
            // left out. With no last message the second line is empty.
            adapter.add((conversation.isTop() ? "[置顶] " : "") + (contact == null ? id : contact.showName)
                    + (conversation.getUnreadCount() > 0 ? " (" + conversation.getUnreadCount() + ")" : "")
                    + "\n" + (last == null ? "" : MessageCreater.summaryOf(last)));
        }
    }
}
