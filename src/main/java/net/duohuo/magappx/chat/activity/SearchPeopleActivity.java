/*
 * Runs a user search. The text is trimmed, and either the keyboard's search action or the right
 * button sends it as the "keywords" parameter of a DataPageAdapter over API.Chat.userSearch, whose
 * FansData rows FansShowDataView draws. onTextChanged keeps the clear icon and the button label in
 * step with the box, and the empty view is attached only once a search has run.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Finds users by keyword. The right button cancels while the box is empty and searches once
 * something is typed.
 */
@SchemeName("usersearch")
public class SearchPeopleActivity extends MagBaseActivity {
    @BindView(R.id.friend_search_edit)
    EditText friendSearchEdit;
    @BindView(R.id.friend_search_cancel)
    TextView friendSearchCancel;
    @BindView(R.id.search_listView)
    MagListView searchListView;
    @BindView(R.id.list_empty_text)
    TextView listEmptyText;
    @BindView(R.id.listview_empty)
    RelativeLayout listviewEmpty;
    @BindView(R.id.search_clear)
    View searchClearV;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The standard navigator bar is turned off, and back is handled by the layout's
        // icon_navi_back, wired to onCancelClick.
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_people_activity);
        // No next() is called here, so nothing loads until onSearchClick sets a keyword and
        // refreshes.
        adapter = new DataPageAdapter(this, API.Chat.userSearch, FansData.class, FansShowDataView.class);
        searchListView.setAdapter(adapter);
        listEmptyText.setText("没有找到相关用户");
        friendSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is consumed; other actions return false, so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
    }

    @OnTextChanged(R.id.friend_search_edit)
    public void onTextChanged() {
        // Whitespace-only text counts as empty: for example, "  " hides the clear icon and shows
        // 取消 (cancel).
        boolean empty = TextUtils.isEmpty(friendSearchEdit.getText().toString().trim());
        searchClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        friendSearchCancel.setText(empty ? "取消" : "搜索");
    }

    @OnClick(R.id.friend_search_cancel)
    public void onSearchClick() {
        String keyword = friendSearchEdit.getText().toString().trim();
        // A blank keyword is the case where the button reads 取消, so the click closes the screen
        // instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }
        IUtil.hideSoftInput(friendSearchEdit);
        adapter.param("keywords", keyword);
        // The empty view is set only here, so the 没有找到相关用户 (no users found) message cannot show
        // before the first search.
        searchListView.setEmptyView(listviewEmpty);
        // refresh() reruns the query with the keywords parameter just set, replacing the earlier
        // keyword.
        adapter.refresh();
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        // Clearing the text fires onTextChanged, which hides this icon and switches the button
        // back to 取消.
        friendSearchEdit.setText("");
    }

    @OnClick(R.id.icon_navi_back)
    public void onCancelClick() {
        finish();
    }
}
