/*
 * Loads a list endpoint page by page into a RecyclerView. Each load sends the stored params plus
 * "page". A successful page 1 replaces the rows, a later page appends to them, and the page
 * counter moves only on success. Registered callbacks are told about every result, whether it
 * succeeded or failed. Rows are built in code as a vertical box holding a picture and two lines of
 * text, and tapping a row opens the content by its id.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

/**
 * RecyclerView adapter that pages a list endpoint (params plus page and step) like DataPageAdapter.
 * Each row is a content card: its first picture and its text; a tap opens the content.
 */
public class MagRecycleAdapter extends android.support.v7.widget.RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private String url;
    /**
     * Sent with every request; step defaults to 10 per page.
     */
    private Map<String, Object> params = new HashMap<>();
    private List<JSONObject> items = new ArrayList<>();
    private List<DataPage.OnLoadSuccessCallBack> callBacks = new ArrayList<>();
    /**
     * The last page that loaded successfully; it is 0 before the first load, so next() without
     * refresh() also requests page 1.
     */
    private int page;

    public MagRecycleAdapter(Context context, String url) {
        this.context = context;
        this.url = url;
        params.put("step", 10);
    }

    public MagRecycleAdapter param(String key, Object value) {
        // A null value removes the key, so it is no longer sent.
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        callBacks.add(callBack);
    }

    public void refresh() {
        load(1);
    }

    public void next() {
        load(page + 1);
    }

    private void load(final int nextPage) {
        Net net = Net.url(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            net.param(entry.getKey(), entry.getValue());
        }
        net.param("page", nextPage);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Rows are cleared only after a successful page 1, so a failed refresh keeps
                    // the old rows on screen.
                    if (nextPage == 1) {
                        items.clear();
                    }
                    JSONArray list = result.getList();
                    // A missing list adds nothing but still counts the page as loaded.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        items.add(list.getJSONObject(i));
                    }
                    // The page only advances on success, so calling next() after a failure
                    // requests the same page again.
                    page = nextPage;
                    notifyDataSetChanged();
                }
                // Runs after both success and failure, so callbacks can stop their loading
                // indicators either way.
                for (DataPage.OnLoadSuccessCallBack callBack : callBacks) {
                    callBack.onLoadSuccess(this, nextPage);
                }
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = IUtil.dip2px(context, 4);
        box.setPadding(padding, padding, padding, padding);
        FrescoImageView picV = new FrescoImageView(context);
        // These ids are what holder.loadView and setText look up in onBindViewHolder.
        picV.setId(R.id.pic);
        picV.setAspectRatio(0.75f);
        box.addView(picV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView contentV = new TextView(context);
        contentV.setId(R.id.content);
        contentV.setMaxLines(2);
        box.addView(contentV);
        return new RecyclerViewHolder(box);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final JSONObject item = items.get(position);
        JSONArray pics = item.getJSONArray("pics");
        // Shows the first picture's url; it is null when "pics" is missing or empty.
        String pic = pics == null || pics.isEmpty() ? null : pics.getJSONObject(0).getString("url");
        holder.loadView(R.id.pic, API.fixUrl(pic), R.color.image_def);
        holder.setText(R.id.content, item.getString("content"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the content through the app scheme's showView page, using the row's id.
                UrlScheme.toUrl(context, UrlScheme.appcode + "://showView?id=" + item.getString("id"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
