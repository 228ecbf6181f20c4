/*
 * Lists the accounts from API.User.listAccount as a single page and lets the user add an account
 * or switch to one. "添加账号" opens the add-account login for a result under add_account, and
 * onActivityResult reloads the list only for that request code with RESULT_OK. A tap turns the
 * list position into an adapter item and passes it to switchTo. switchTo ignores the current
 * account, logs out of chat, then posts the switch. On success it calls UserApi.loginSuccess,
 * fires the event with the head then held in preference and closes; on failure it signs the
 * current user back in to chat.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

/**
 * The account and its child accounts: adds one through addAccountLogin, and a tap switches to one
 * (the session, the stored user and the chat), firing "switchAcccount" with its head.
 */
@SchemeName("accountManage")
public class AccountManageActivity extends MagBaseActivity {
    /**
     * Request code for the add-account screen; onActivityResult matches it so that no other result
     * triggers a reload.
     */
    private static final int add_account = 1;

    @Inject
    EventBus bus;

    @Inject
    UserPreference preference;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("账号管理");
        getNavigator().setActionText("添加账号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.addAccountLogin(AccountManageActivity.this).goForResult(add_account);
            }
        });
        final MagListView listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.User.listAccount, BlackAlls.class, UserBlackListDataView.class);
        adapter.singlePage();
        listView.setAdapter(adapter);
        listView.hideMoreView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows above getHeaderViewsCount() are headers with no adapter item. Subtracting
                // the count gives the adapter index: with one header, list position 3 is item 2.
                if (position >= listView.getHeaderViewsCount()) {
                    switchTo((BlackAlls) adapter.getItem(position - listView.getHeaderViewsCount()));
                }
            }
        });
        adapter.next();
    }

    private void switchTo(BlackAlls account) {
        // The account id is a string, so the stored int id is turned into text to compare. Tapping
        // the current account returns before the chat logout, so nothing changes.
        if (account.getUserId().equals("" + preference.getUserId())) {
            return;
        }
        // The chat socket must be closed before the new account can sign in to chat.
        MagappChatCore.getInstance().logout();
        Net net = Net.url(API.User.childAccountLogin);
        net.param("user_id", account.getUserId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // loginSuccess runs before the event fires, so the head read from preference is
                // the one left after the result is handled.
                if (result.success()) {
                    new UserApi(getActivity()).loginSuccess(result);
                    bus.fireEvent(API.Event.switchAcccount, preference.getHead());
                    finish();
                } else {
                    // The chat was logged out before the request, so a refused switch signs the
                    // current user back in with the prefix, the stored id and the token still in
                    // preference, then shows the server message.
                    MagappChatCore.getInstance().login(MagappChatCore.user_prefix + preference.getUserId(), preference.token, null);
                    showToast(result.msg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == add_account && resultCode == RESULT_OK) {
            // Reloads the list so that an account added on the other screen appears.
            adapter.refresh();
        }
    }
}
