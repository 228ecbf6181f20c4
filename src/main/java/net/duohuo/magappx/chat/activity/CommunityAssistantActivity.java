/*
 * Runs a chat with an official assistant over plain requests. onCreate binds the views and starts
 * the first load; it also parses the menu extra and, when that is non-empty, builds one button per
 * item and shows the menu bar instead of the input bar. load asks for the newest messages, or for
 * those older than the first one shown, and addMessages appends or prepends them. Sending posts
 * the text and appends whatever messages the reply returns. subItems keeps the sub-list of the
 * last menu button tapped, which the grid click then reads.
 */
package net.duohuo.magappx.chat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FaceLayout;

/**
 * Chat with an official assistant: its messages (older ones on pull), a text input with emoji,
 * and its custom menu (extra "menu": [{name, link, sub:[{name, link}]}]) in place of the input.
 */
@SchemeName("assistant")
public class CommunityAssistantActivity extends MagBaseActivity {
    /**
     * Sent as "id" with every load and send, and used to open the assistant's info page.
     */
    @Extra
    String id;
    @Extra
    String name;
    /**
     * Sent as "type" with every load and send.
     */
    @Extra
    String type;
    /**
     * A JSON array string; when it is missing or empty, no menu is built and the input bar stays.
     */
    @Extra
    String menu;

    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;
    @BindView(R.id.chat_main_refresh)
    SwipeRefreshLayout chatMainRefresh;
    @BindView(R.id.chat_ll_bottom)
    View chatLLBottomV;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.bottom_menu_layout)
    View bottomMenuLayoutV;
    @BindView(R.id.leftkeyboard)
    View leftkeyboardV;
    @BindView(R.id.leftlist)
    View leftlistV;
    @BindView(R.id.customlayout)
    CustomMenuView customlayoutV;
    @BindView(R.id.gv_ll)
    View gvLl;
    @BindView(R.id.menu_gv)
    GridView menuGv;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_light_deep)
    int grey_light_deep;
    @BindString(R.string.navigator_bg)
    String navigatorbgStr;

    /**
     * Kept oldest first, so index 0 is the message whose id requests older history.
     */
    final List<JSONObject> messages = new ArrayList<>();
    JSONArray menuItems;
    /**
     * The sub-list of the last menu button tapped. onItemClick indexes into it, and the next tap
     * compares against it.
     */
    JSONArray subItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_assistant_activity);
        setTitle(name);
        // The string resource must be a colour string accepted by Color.parseColor, which throws
        // on anything else.
        findViewById(R.id.navigator_bar).setBackgroundColor(Color.parseColor(navigatorbgStr));
        chatMainRecyclerView.setBackgroundColor(grey_bg);
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(new MessageAdapter());
        facelayout.bindContentView(mailChatEt);
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down loads older messages rather than reloading the newest.
                load(true);
            }
        });
        menuItems = SafeJsonUtil.parseJSONArray(menu);
        // With a non-empty menu the screen opens on the menu bar, and the input is reached through
        // bottomLayoutClick.
        if (menuItems != null && !menuItems.isEmpty()) {
            buildMenu();
            leftlistV.setVisibility(View.VISIBLE);
            chatLLBottomV.setVisibility(View.GONE);
            bottomMenuLayoutV.setVisibility(View.VISIBLE);
        }
        load(false);
    }

    private void buildMenu() {
        for (int i = 0; i < menuItems.size(); i++) {
            final JSONObject item = menuItems.getJSONObject(i);
            TextView itemV = new TextView(this);
            itemV.setGravity(Gravity.CENTER);
            itemV.setTextColor(grey_light_deep);
            itemV.setText(item.getString("name"));
            // A width of 0 with weight 1 gives every menu button an equal share of the row.
            itemV.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous list is kept to detect a second tap on the same button; the
                    // check below compares the two by reference.
                    JSONArray previous = subItems;
                    subItems = item.getJSONArray("sub");
                    // A button without sub-items closes the grid and opens its own link.
                    if (subItems == null || subItems.isEmpty()) {
                        gvLl.setVisibility(View.GONE);
                        UrlScheme.toUrl(CommunityAssistantActivity.this, item.getString("link"));
                        return;
                    }
                    List<String> names = new ArrayList<>();
                    for (int j = 0; j < subItems.size(); j++) {
                        names.add(subItems.getJSONObject(j).getString("name"));
                    }
                    menuGv.setAdapter(new ArrayAdapter<>(CommunityAssistantActivity.this, android.R.layout.simple_list_item_1, names));
                    // The grid works as a toggle: tapping the same button while the grid is open
                    // closes it, and any other case opens it. Example: tap A opens, tap A again
                    // closes, then tap B opens.
                    gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE && previous == subItems ? View.GONE : View.VISIBLE);
                }
            });
            customlayoutV.addView(itemV);
        }
    }

    private void load(final boolean older) {
        Net net = Net.url(older ? API.Chat.oldassistant : API.Chat.assistant);
        net.param("id", id);
        net.param("type", type);
        // A pull asks for messages before the oldest one shown; with nothing shown yet, no msg_id
        // is sent.
        if (older && !messages.isEmpty()) {
            net.param("msg_id", messages.get(0).getString("id"));
        }
        // No progress dialog is shown, because the pull spinner or the empty list already shows
        // the wait.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The spinner is stopped on every result, successful or not, and also in onError.
                chatMainRefresh.setRefreshing(false);
                if (result.success()) {
                    addMessages(result.getList(), older);
                }
            }

            @Override
            public void onError() {
                super.onError();
                chatMainRefresh.setRefreshing(false);
            }
        });
    }

    private void addMessages(JSONArray list, boolean older) {
        // An empty or missing list changes nothing and does not scroll.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            rows.add(list.getJSONObject(i));
        }
        // Older batches are inserted at 0 and newer ones appended, each keeping the order of the
        // response. Example: [c, d] plus an older [a, b] gives [a, b, c, d].
        messages.addAll(older ? 0 : messages.size(), rows);
        chatMainRecyclerView.getAdapter().notifyDataSetChanged();
        if (!older) {
            // Only new messages scroll to the end; loading history does not jump to the bottom.
            chatMainRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @OnClick({R.id.chat_ll_bottom, R.id.bottom_menu_layout})
    public void bottomLayoutClick(View view) {
        // A tap on the input bar switches to the menu, and a tap on the menu bar switches back to
        // the input.
        boolean toMenu = view.getId() == R.id.chat_ll_bottom;
        // Without a menu there is nothing to switch to, so the input bar stays.
        if (toMenu && (menuItems == null || menuItems.isEmpty())) {
            return;
        }
        // The keyboard, the emoji panel and the sub-menu grid are closed before the bars swap.
        IUtil.hideSoftInput(mailChatEt);
        facelayout.hide();
        gvLl.setVisibility(View.GONE);
        chatLLBottomV.setVisibility(toMenu ? View.GONE : View.VISIBLE);
        bottomMenuLayoutV.setVisibility(toMenu ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.chat_bottom_send)
    public void onSendClick() {
        // Trimmed first, so text made only of spaces counts as empty and is not sent.
        final String content = mailChatEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        Net net = Net.url(API.Chat.assistant);
        net.param("id", id);
        net.param("type", type);
        net.param("content", content);
        // Posts to the same endpoint that loads the newest messages. On failure the server message
        // is shown and the text is kept; on success the input is cleared and the returned messages
        // are appended.
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                mailChatEt.setText("");
                addMessages(result.getList(), false);
            }
        });
    }

    @OnClick(R.id.chat_more)
    public void onChatMoreClick() {
        UrlSchemeProxy.communityInfo(this).assistantId(id).go();
    }

    @OnItemClick(R.id.menu_gv)
    public void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        // Reads from the sub-list of the last button tapped; the grid is only visible while that
        // list has entries.
        UrlScheme.toUrl(this, subItems.getJSONObject(position).getString("link"));
    }

    @OnClick(R.id.chat_face)
    public void onFaceClick() {
        // Toggles the emoji panel, hiding the keyboard before showing it so that the two do not
        // overlap.
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            IUtil.hideSoftInput(mailChatEt);
            facelayout.show();
        }
    }

    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.assistant_msg_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final JSONObject message = messages.get(position);
            ((TextView) holder.itemView.findViewById(net.duohuo.core.R.id.time)).setText(message.getString("createTimeStr"));
            TextView contentV = (TextView) holder.itemView.findViewById(R.id.content);
            contentV.setText(message.getString("content"));
            // The assistant's messages are aligned left; the user's own messages, marked by
            // is_self, are aligned right.
            contentV.setGravity(SafeJsonUtil.getBoolean(message, "is_self") ? Gravity.RIGHT : Gravity.LEFT);
            // A row without a link gets a null listener, which also clears a listener left from a
            // recycled row.
            holder.itemView.setOnClickListener(TextUtils.isEmpty(message.getString("link")) ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(v.getContext(), message.getString("link"));
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
