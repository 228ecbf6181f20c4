/*
 * Row holder that caches child views by id, so repeated binds of a recycled row skip findViewById.
 * All the set and load helpers fetch through getView and cast to the widget type they need.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The first lookup for an id searches itemView and stores the result; later lookups come
        // from the cache.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // This is an unchecked cast, so a wrong target type fails with ClassCastException where
        // the caller uses the result.
        return (T) view;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
    }

    /**
     * The id must name a FrescoImageView.
     */
    public void loadView(int id, String url, int placeholder) {
        ((FrescoImageView) getView(id)).loadView(url, placeholder);
    }

    public void loadView(int id, String url, int placeholder, boolean circle) {
        ((FrescoImageView) getView(id)).loadView(url, placeholder, circle);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setTag(int id, Object tag) {
        getView(id).setTag(tag);
    }
}
