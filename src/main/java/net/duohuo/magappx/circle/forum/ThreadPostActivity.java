/*
 * Posting screen. onCreate wires the views, fetches the forum's sorts for fid and adds a publish
 * action. The sorts array and the sortId field are shared by the fetch callback, chooseSort and
 * post, so whatever sort was last matched or picked is sent. Pictures come from PicUploadLine,
 * which gets every activity result forwarded and must finish uploading before post sends. On
 * success the screen fires threadPost, sets RESULT_OK and closes.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * Writes a thread (title, text, pictures) in the forum fid and publishes it; where the forum has
 * sorts, the sort row picks one. Fires "threadPost" once published.
 */
@SchemeName("threadPost")
public class ThreadPostActivity extends MagBaseActivity {
    @Extra
    String name;
    @Extra
    String circleId;
    @Extra
    String fid;
    @Extra
    String sortId;

    EditText titleV;
    EditText contentV;
    TextView sortV;
    PicUploadLine picsV;
    /**
     * Starts empty and is replaced only when the fetch returns a non-empty list, so chooseSort and
     * the label read the same array.
     */
    JSONArray sorts = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity);
        // Falls back to "发帖" when the name extra is null or empty.
        setTitle(TextUtils.isEmpty(name) ? "发帖" : name);
        titleV = (EditText) findViewById(R.id.title);
        titleV.setVisibility(View.VISIBLE);
        contentV = (EditText) findViewById(R.id.content);
        sortV = (TextView) findViewById(R.id.sort);
        picsV = (PicUploadLine) findViewById(R.id.picuploadlayout);
        sortV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSort();
            }
        });
        Net net = Net.url(API.Forum.listSortByFid);
        net.param("fid", fid);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The sort row is shown only when the forum has sorts; otherwise sortId stays as
                // received and is sent unchanged.
                if (result.success() && !result.getList().isEmpty()) {
                    sorts = result.getList();
                    sortV.setVisibility(View.VISIBLE);
                    // Placeholder label, replaced below if an entry matches the incoming sortId.
                    sortV.setText("选择分类");
                    for (int i = 0; i < sorts.size(); i++) {
                        // Compares each entry's sortid with the extra, so a null sortId matches
                        // nothing. If several match, the last one's name stays.
                        if (sorts.getJSONObject(i).getString("sortid").equals(sortId)) {
                            sortV.setText(sorts.getJSONObject(i).getString("name"));
                        }
                    }
                }
            }
        });
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    /**
     * Builds the names in server order, so the index the sheet returns is the same index in sorts.
     */
    private void chooseSort() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sorts.size(); i++) {
            names.add(sorts.getJSONObject(i).getString("name"));
        }
        ActionSheet sheet = new ActionSheet(this);
        sheet.setItems(names);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // Updates sortId so that the next post sends the new choice, and the label follows
                // it.
                sortId = sorts.getJSONObject(index).getString("sortid");
                sortV.setText(sorts.getJSONObject(index).getString("name"));
            }
        });
        sheet.show(this);
    }

    private void post() {
        // Refuses to send while any picture is still uploading; the user must tap publish again
        // later.
        if (!picsV.isUploaded()) {
            showToast("图片上传中…请稍后");
            return;
        }
        Net net = Net.url(API.Forum.thread_post);
        net.param("fid", fid);
        net.param("circle_id", circleId);
        // Either the sortid received with the screen or the one last chosen; it stays null if
        // neither happened.
        net.param("sortid", sortId);
        // Title and content are sent as typed, with no check on the client. The server's message
        // is toasted for success and failure alike.
        net.param("title", titleV.getText().toString());
        net.param("content", contentV.getText().toString());
        // Upload completion was checked at the top, so the aids here are for finished uploads.
        net.param("pics", picsV.getPicAids());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.msg());
                if (result.success()) {
                    // Fired only on success. RESULT_OK then tells a caller that started this
                    // screen for a result that the post went through.
                    Ioc.get(EventBus.class).fireEvent(API.Event.threadPost);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to picsV so it can pick up images returned to this activity.
        picsV.onActivityResult(requestCode, resultCode, data);
    }
}
