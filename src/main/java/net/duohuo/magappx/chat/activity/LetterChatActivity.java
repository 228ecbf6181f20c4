/*
 * Shows a private-message conversation with one user. initView loads the conversation, shows the
 * send button only while the input has text, and setRefresh reloads the list every five seconds.
 * Sending posts the text and, after a short delay, clears hasFresh and refreshes, so onLoadSuccess
 * scrolls to the newest message once more. onDestroy cancels the timer task and the timer.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 通知中的站内信  私信
 */
@SchemeName("letterChat")
public class LetterChatActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    @ClickAlpha
    TextView chatBottomSend;

    /**
     * Parsed with Integer.valueOf for both the list and the send requests; a non-numeric value
     * throws NumberFormatException.
     */
    @Extra(name = "uid")
    String uid;
    /**
     * Shown as the navigator title.
     */
    @Extra(name = "name")
    String name;

    private DataPageAdapter adapter;
    private Timer timer;
    private TimerTask task;
    /**
     * Set once a successful page-1 load has scrolled to the end, and reset only after a send, so
     * timer refreshes in between leave the scroll position alone.
     */
    private boolean hasFresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initView();
        // Must follow initView, because the timer task calls refresh on the adapter that initView
        // creates.
        setRefresh();
    }
    //5秒刷新一次消息数据
    private void setRefresh() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                adapter.refresh();
            }
        };
        // First run after 5000 ms and then every 5000 ms; at a fixed rate, delayed runs are caught
        // up back to back.
        timer.scheduleAtFixedRate(task, 5000, 5000);
    }

    private void initView() {
        getNavigator().setTitle(name);
        adapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/UserNotify/userMessageList", LetterChatBean.class, LetterChatDataView.class);
        adapter.param("uid", Integer.valueOf(uid));
        // page is always 1, and hideMoreView below removes the load-more footer to match.
        adapter.param("page", 1);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.singlePage();
        adapter.next();
        mailChatLv.setAdapter(adapter);
        mailChatLv.hideMoreView();
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any input, even only spaces, shows the button; an empty input hides it.
                if(s.length() > 0) {
                    chatBottomSend.setVisibility(View.VISIBLE);
                } else {
                    chatBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //点击发送私信
    @OnClick(R.id.chat_bottom_send)
    void onClick() {
        String s = mailChatEt.getText().toString();
        // TextUtils.isEmpty checks only for empty text, so whitespace-only input is still sent.
        if(!TextUtils.isEmpty(s)) {
            sendMessage(s, Integer.valueOf(uid));
            // The input is cleared as soon as the request is queued, without waiting for the
            // reply.
            mailChatEt.setText("");
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Scrolls only for a successful page-1 result while hasFresh is false. For example, the
        // first load after startup scrolls, and the five-second refreshes after it do not.
        if(task.getResult() != null && task.getResult().success() && page == 1 && !hasFresh) {
            moveToLast();
            hasFresh = true;
        }
    }

    private void moveToLast() {
        // With 10 messages the selection goes to index 9, the last row.
        mailChatLv.setSelection(adapter.getCount() - 1);
    }

    //发送私信
    private void sendMessage(String content, int uid) {
        Net request = Net.url("https://api.example/mag/user/v1/UserNotify/userMessageSendMsg");
        request.param("uid", uid);
        request.param("content", content);
        request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed send schedules no refresh.
                        if(result.success()) {
                            //等刷新之后再刷到最后
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    hasFresh = false;
                                    adapter.refresh();
                                }
                            }, 500);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer stops further scheduled refreshes after the
        // activity is gone.
        task.cancel();
        timer.cancel();
    }
}
