/*
 * Fills a ListView adapter from a paged list endpoint and draws each row with a DataView. next()
 * and refresh() both go through load, which builds the request from params plus page and step. Its
 * callback replaces the rows from the page's start index onward, updates page and hasMore, then
 * notifies every load callback. getView picks each row's DataView class from the static register
 * map or from the constructor's view class. It reuses a recycled view only when the class and the
 * wrapping match, then rebinds it with setRow and setData.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/**
 * Pages a list endpoint (its params plus page=N and step) into DataView rows. Rows that are
 * TypeBeans are drawn by the DataView registered for their type (default: the adapter's type key).
 */
public class DataPageAdapter extends BaseAdapter {
    /**
     * Shared by every adapter, so a type key registered once applies to all instances.
     */
    private static final Map<String, Class<? extends DataView>> types = new HashMap<>();
    /**
     * Main-thread handler that refresh uses to re-run itself when called from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String url;
    private Class beanClass;
    private Class<? extends DataView> viewClass;
    private String typeKey;
    /**
     * Insertion order is kept, so request params go out in the order they were set.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * Free values for the row views, read through DataView.get.
     */
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Rows as built, either TypeBeans or plain beans; getItem unwraps TypeBeans.
     */
    private final List<Object> items = new ArrayList<>();
    private final List<DataPage.OnLoadSuccessCallBack> callBacks = new ArrayList<>();
    private DataPage.DataBuilder dataBuilder;
    private BeanAdapter.OnItemClickListener onItemClickListener;
    /**
     * loading blocks next while a request runs. hasMore turns false after an empty, failed or
     * singlePage load.
     */
    private boolean cache, singlePage, loading, hasMore = true, showProgress = true;
    /**
     * page is the last page applied, 0 before any, so the first next loads page 1. A wrapLayoutId
     * of 0 means rows are not wrapped.
     */
    private int page, wrapLayoutId, wrapContainerId;

    public DataPageAdapter(Context context, String url, Class bean, Class<? extends DataView> view) {
        this.context = context;
        this.url = url;
        this.beanClass = bean;
        this.viewClass = view;
    }

    /**
     * viewClass stays null, so getView falls back to the class registered for typeKey. beanClass
     * also stays null for the default parse in load.
     */
    public DataPageAdapter(Context context, String url, String typeKey) {
        this.context = context;
        this.url = url;
        this.typeKey = typeKey;
    }

    /**
     * Names the DataView class that draws rows of the given type key.
     */
    public static void register(String typeKey, Class<? extends DataView> view) {
        types.put(typeKey, view);
    }

    /**
     * A null value removes the key, so the next request leaves it out. A "step" entry replaces the
     * default of 20.
     */
    public void param(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void cache() {
        // Only page-1 requests ask Net to cache.
        cache = true;
    }

    public void singlePage() {
        // After this every load sets hasMore false, so next does nothing once a page has loaded;
        // refresh still reloads page 1.
        singlePage = true;
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        // Replaces the default parse of result.getList() into beanClass, and it also receives
        // failed results.
        this.dataBuilder = dataBuilder;
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        // Callbacks are never removed, and each runs after every result or error.
        callBacks.add(callBack);
    }

    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setWrapLayout(int layoutId, int containerId) {
        // Each new row view is inflated from layoutId, and the DataView's root is added into the
        // ViewGroup with id containerId.
        wrapLayoutId = layoutId;
        wrapContainerId = containerId;
    }

    public int getWrapLayoutId() {
        return wrapLayoutId;
    }

    /**
     * No progress dialog for the following loads (one shows while a load finds no rows yet).
     */
    public void hideProgress() {
        showProgress = false;
    }

    /**
     * Loads the page after the last one loaded, unless a load runs or the last page was reached.
     */
    public void next() {
        // Calls made while loading is true are dropped.
        if (!loading && hasMore) {
            load(page + 1);
        }
    }

    /**
     * Reloads page 1, whose rows then replace all rows. Safe from any thread.
     */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::refresh);
            return;
        }
        // hasMore is reset so paging can resume after the last page was reached. loading is not
        // checked, so a refresh can overlap a running next.
        hasMore = true;
        load(1);
    }

    private void load(final int nextPage) {
        loading = true;
        // Page 1 replaces from row 0; any other page appends at the current end. For example, with
        // 40 rows held, page 3 starts at 40.
        final int start = nextPage == 1 ? 0 : items.size();
        Net net = Net.url(url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            net.param(e.getKey(), e.getValue());
        }
        net.param("page", nextPage);
        // The default step of 20 is sent only when the caller set none.
        if (!params.containsKey("step")) {
            net.param("step", 20);
        }
        if (cache && nextPage == 1) {
            net.cache();
        }
        // The progress dialog shows only while no rows are held.
        net.showProgress(showProgress && items.isEmpty());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result or a missing list gives null, which still clears the rows from
                // start onward, so a failed refresh empties the list.
                List list = dataBuilder != null ? dataBuilder.buildList(result, nextPage)
                        : result.success() && result.getList() != null ? JSON.parseArray(result.getList().toJSONString(), beanClass) : null;
                // A stale append is dropped. If a refresh cut the rows to 20 while page 3 (start
                // 40) was in flight, its result leaves the rows and page alone.
                if (items.size() >= start) {
                    // Drops rows past start, so for page 1 the new rows replace all the old ones.
                    items.subList(start, items.size()).clear();
                    if (list != null) {
                        items.addAll(list);
                    }
                    page = nextPage;
                    hasMore = !singlePage && list != null && !list.isEmpty();
                    notifyDataSetChanged();
                }
                // Runs even when the result was dropped, so loading is reset either way.
                loaded(this, nextPage);
            }

            @Override
            public void onError() {
                // An error keeps rows, page and hasMore, so the next call to next asks for the
                // same page again.
                loaded(this, nextPage);
            }
        });
    }

    private void loaded(Task task, int loadedPage) {
        loading = false;
        // Iterates a copy, so a callback may add callbacks without a
        // ConcurrentModificationException.
        for (DataPage.OnLoadSuccessCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onLoadSuccess(task, loadedPage);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The row's data (a TypeBean row gives its data).
     */
    @Override
    public Object getItem(int position) {
        Object item = items.get(position);
        return item instanceof TypeBean ? ((TypeBean) item).getData() : item;
    }

    public Object getTItem(int position) {
        // The raw row, TypeBean wrapper included.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List getValues() {
        // The live row list; changes made through it need notifyDataSetChanged.
        return items;
    }

    public void remove(int position) {
        // Later rows shift down by one, and their click handlers get the new positions on the next
        // getView.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        String type = item instanceof TypeBean ? ((TypeBean) item).getType() : null;
        // A registered row type wins; otherwise the constructor's view class is used, then the
        // class registered for typeKey. One of these must resolve, or cls is null.
        Class<? extends DataView> cls = type != null && types.containsKey(type) ? types.get(type) : viewClass != null ? viewClass : types.get(typeKey);
        DataView dataView = convertView == null ? null : (DataView) convertView.getTag();
        // Rebuilds when the recycled view's DataView is of another class or its wrapping does not
        // match: unwrapped rows must be the DataView root itself, and wrapped ones must not be. A
        // null dataView fails isInstance first, so getRootView is never called on it.
        if (!cls.isInstance(dataView) || (wrapLayoutId == 0) != (convertView == dataView.getRootView())) {
            try {
                // Needs a public (Context) constructor that sets the root view through setView.
                dataView = cls.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            convertView = dataView.getRootView();
            if (wrapLayoutId != 0) {
                convertView = LayoutInflater.from(context).inflate(wrapLayoutId, parent, false);
                ((ViewGroup) convertView.findViewById(wrapContainerId)).addView(dataView.getRootView());
            }
            // The tag carries the DataView, so a recycled view finds it again.
            convertView.setTag(dataView);
        }
        // setRow runs before setData, so bindView can read the adapter, position and listener.
        dataView.setRow(this, position, onItemClickListener);
        if (onItemClickListener != null) {
            // The click hands over the unwrapped data, as getItem returns it.
            convertView.setOnClickListener(v -> onItemClickListener.onItemClick(getItem(position), position));
        }
        dataView.setData(getItem(position));
        return convertView;
    }
}
