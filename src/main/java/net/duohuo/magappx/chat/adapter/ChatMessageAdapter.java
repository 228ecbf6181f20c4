package net.duohuo.magappx.chat.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The message list adapter of a chat screen, as the member panel refers to it.
 */
public abstract class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
