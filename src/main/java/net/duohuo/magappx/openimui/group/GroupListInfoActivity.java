/*
 * Lists the members of one chat group, with a search box and a blacklist entry added as list
 * headers. initView reads the intent extras (groupId, isManager, is_master, id), and initAdapter
 * then sends groupId as a request parameter and hands all four values to the row views, so
 * initView must run first. Typing updates the keyword parameter, and the search action reloads the
 * list and hides the blacklist row; clearing the text restores that row and reloads the full list.
 * The activity's own load callback puts the first page's member count in the title, and a second
 * callback, added on the first search, shows a notice when no rows come back.
 */
package net.duohuo.magappx.openimui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class GroupListInfoActivity extends MagBaseActivity implements  DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView groupMemberLv;
    @BindView(R.id.toast)
    TextView toast;


    private DataPageAdapter adapter;
    String group_id;
    boolean isManager;
    boolean is_master;
    EditText searchV;
    View blackLayout;
    String id;
    /**
     * Makes sure the result callback is registered on the first search only, so repeated searches
     * do not stack duplicate callbacks on the adapter.
     */
    boolean searchCallbackAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_group_member);
        initView();
        initAdapter();
    }


    private void initView() {
        toast.setVisibility(View.GONE);
        View searchHeaderView = LayoutInflater.from(this.getActivity()).inflate(R.layout.header_add_manager_search, null);
        searchV = searchHeaderView.findViewById(R.id.short_search_edit);
        searchV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter and blackLayout are assigned after this listener is attached, so
                // they are set before any text change can fire. Non-empty text only updates the
                // parameter and does not reload until the search action; empty text drops the
                // keyword, shows the blacklist row again and reloads at once.
                if (searchV.getText().toString().length() > 0) {
                    adapter.param("keywords", searchV.getText().toString());
                } else {
                    adapter.param("keywords", null);
                    blackLayout.setVisibility(View.VISIBLE);
                    adapter.refresh();


                }
            }
        });

        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a reload, and returning false leaves the
                // action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    blackLayout.setVisibility(View.GONE);
                    adapter.refresh();
                    if (!searchCallbackAdded) {
                        searchCallbackAdded = true;
                        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                            @Override
                            public void onLoadSuccess(Task task, int showPage) {

                                // On a successful load, a null or empty list shows the notice and
                                // any rows hide it; a failed load leaves it unchanged. Once added,
                                // this callback also runs on later loads, including the reload
                                // after the search is cleared.
                                if (task.getResult().success()) {
                                    if (task.getResult().getList() != null && task.getResult().getList().size() > 0) {
                                        toast.setVisibility(View.GONE);
                                    } else {
                                        toast.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });
                    }
                }
                return false;
            }
        });


        groupMemberLv.addHeader(searchHeaderView);
        View blackHeaderView = LayoutInflater.from(this).inflate(R.layout.include_black_header, null);
        blackLayout = blackHeaderView.findViewById(R.id.black_list_layout);
        blackHeaderView.findViewById(R.id.black_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GroupBlackListActivity.class);
                intent.putExtra("groupId", group_id);
                intent.putExtra("isManager", isManager);
                intent.putExtra("is_master", is_master);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        groupMemberLv.addHeaderView(blackHeaderView);
        // The title shows zero members until the first page loads and onLoadSuccess replaces it.
        getNavigator().setTitle("成员(0)");
        // The extras are read after the click listener above is created, which still works because
        // the listener reads these fields only when the row is clicked.
        Intent intent = getIntent();
        group_id = intent.getStringExtra("groupId");
        isManager = intent.getBooleanExtra("isManager",false);
        is_master = intent.getBooleanExtra("is_master",false);
        id = intent.getStringExtra("id");
    }

    private void initAdapter() {
        adapter = new DataPageAdapter(this, "https://app.chatsite.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, GroupMemberDataView.class);
        // The group id goes out as the "groupid" request parameter, and it is also stored,
        // together with the role flags and id, under separate keys for the row views.
        adapter.param("groupid", group_id);
        adapter.set("group_id", group_id);
        adapter.set("isManager", isManager);
        adapter.set("is_master",is_master);
        adapter.set("id",id);

        adapter.cache();
        // The activity is registered as a callback before next() starts the first load, so the
        // first page's result reaches onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }


    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult().success()) {
            // Only the first page updates the count; for example, a members_number of 12 gives the
            // title 成员(12).
            if (page == 1) {
                //头部显示加入人数
                int membersNumber = (int)task.getResult().get("members_number");
                getNavigator().setTitle("成员("+membersNumber+")");
            }
        }
    }
}
