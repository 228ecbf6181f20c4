/*
 * Shows a sliding window of one conversation's newest messages as plain text rows. getItemCount
 * recomputes the window from conversation.getMessages() on each call and stores it in messages,
 * which onBindViewHolder then reads, so binding relies on the count having been taken first. A
 * tapped row resends a failed message, opens a share link or plays audio.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magappx.UrlScheme;

/**
 * The latest messages of a conversation, read again on every change; showMore reveals older ones.
 * My messages are on the right. A tap opens a share, plays a voice message, or sends a failed
 * message again.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.Holder> {

    /**
     * Growth step of the window: 20 messages at first and 20 more per showMore.
     */
    static final int PAGE = 20;

    private final Context context;

    private final MagappChatConversation conversation;

    private List<MagappMessage> messages = new ArrayList<>();

    /**
     * How many of the newest messages may be shown; it only grows.
     */
    private int shown = PAGE;

    public ChatMsgAdapter(Context context, MagappChatConversation conversation) {
        this.context = context;
        this.conversation = conversation;
    }

    /**
     * With 45 messages, shown 20 covers messages 25 to 44, 40 covers 5 to 44, and 60 covers all 45
     * because the start is clamped at 0.
     */
    public void showMore() {
        shown += PAGE;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<MagappMessage> all = conversation.getMessages();
        // The start is clamped at 0, so a conversation shorter than shown is displayed whole.
        messages = all.subList(Math.max(0, all.size() - shown), all.size());
        return messages.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = IUtil.dip2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MagappMessage message = messages.get(position);
        boolean mine = TextUtils.equals(message.getFromUserId(), conversation.getMyUserid());
        String text = MessageCreater.summaryOf(message);
        if (mine) {
            // My messages get a state suffix: -1 means failed and 0 means sending; any other state
            // adds nothing.
            text += message.getMsgState() == -1 ? "  (发送失败)" : message.getMsgState() == 0 ? "  (发送中)" : "";
        } else {
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), 1);
            // Others' messages are prefixed with the contact's display name, or the raw sender id
            // when no user contact (type 1) is known.
            text = (contact == null ? message.getFromUserId() : contact.showName) + ": " + text;
        }
        holder.textView.setGravity(mine ? Gravity.END : Gravity.START);
        holder.textView.setText(text);
        // The listener is set on every bind so a recycled row reacts for the message it now shows.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick(message);
            }
        });
    }

    private void onMessageClick(MagappMessage message) {
        // A failed message is resent before any type check, so a failed share or audio message
        // retries instead of opening; the state goes to 0 first so the redrawn row reads as
        // sending.
        if (message.getMsgState() == -1) {
            message.setMsgState(0);
            conversation.sendMessage(message, null);
            notifyDataSetChanged();
        } else if (message instanceof MagappShareMessage) {
            UrlScheme.toUrl(context, ((MagappShareMessage) message).getToChatUrl());
        } else if (message instanceof MagAudioMessage) {
            MagAudioMessage audio = (MagAudioMessage) message;
            // The remote audio path is preferred; the local one is used only when the remote path
            // is empty.
            String path = TextUtils.isEmpty(audio.getRemoteAudioPath()) ? audio.getLocalAudioPath() : audio.getRemoteAudioPath();
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                // The player is released when playback ends, or at once if setup fails, which also
                // shows a failure toast; prepare runs synchronously on the calling thread.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.prepare();
                player.start();
            } catch (Exception e) {
                player.release();
                Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        Holder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
