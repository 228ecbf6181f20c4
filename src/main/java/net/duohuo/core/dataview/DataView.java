/*
 * Base for views that show one value: a subclass passes its inflated view to setView and draws the
 * data in bindView. DataPageAdapter calls setRow and then setData on each bind, so the adapter,
 * position and click listener are set before bindView runs.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;

/**
 * A view bound to one piece of data: list rows, headers and page modules.
 */
public abstract class DataView<T> {
    protected Context context;
    protected BeanAdapter.OnItemClickListener onItemClickListener;
    private View rootView;
    private T data;
    private DataPageAdapter adapter;
    private int position;

    public DataView(Context context) {
        this.context = context;
    }

    public DataView(Context context, View view) {
        this(context);
        setView(view);
    }

    /**
     * Binds the view's ButterKnife fields, then injects.
     */
    public void setView(View view) {
        rootView = view;
        // Binding comes before Ioc.inject, whose reflective path reads @ClickAlpha view fields
        // that must already be set.
        ButterKnife.bind(this, view);
        Ioc.inject(context, this);
    }

    public abstract void bindView(T data);

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public T getData() {
        return data;
    }

    public void notifyChange() {
        // Redraws with the held data after it was changed in place.
        bindView(data);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public DataPageAdapter getAdapter() {
        return adapter;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A value the owning adapter holds (DataPageAdapter.set).
     */
    public Object get(String key) {
        // Null until a DataPageAdapter has bound this view with setRow.
        return adapter == null ? null : adapter.get(key);
    }

    public void setRow(DataPageAdapter adapter, int position, BeanAdapter.OnItemClickListener onItemClickListener) {
        this.adapter = adapter;
        this.position = position;
        this.onItemClickListener = onItemClickListener;
    }
}
