/*
 * Shows a single-page list of blocked users from the blacks endpoint. Tapping a row opens that
 * user's home page. A long press asks for confirmation, then posts a delete and removes the row.
 * onCreate sets the title, builds the adapter and attaches listeners, then inflates the empty
 * placeholder that the list shows when it has no rows. The adapter calls back into buildList to
 * turn each response into BlackAlls beans, and the delete callback later edits that same adapter.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SlideMagListView;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

/**
 * 黑名单列表
 */
public class BlackListActivity extends MagBaseActivity  implements DataPage.DataBuilder {

    /**
     * Positions reported by this list count its header views, so every listener subtracts
     * getHeaderViewsCount() before indexing the adapter.
     */
    @BindView(R.id.listview)
    SlideMagListView listview;
    /**
     * Created once in initAdapter and shared by the list, buildList and both click listeners.
     */
    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        initAdapter();
        setListener();
        // The stub must be inflated before listview_empty exists, otherwise the findViewById below
        // returns null and the text and image calls fail.
        ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        emptyBox.inflate();
        View empty = findViewById(R.id.listview_empty);
        TextView textV = (TextView) empty.findViewById(R.id.list_empty_text);
        textV.setText("暂无拉黑用户");
        ImageView imageV = (ImageView) empty.findViewById(R.id.list_empty_image);
        imageV.setImageResource(R.drawable.blacklist);
        listview.setEmptyView(empty);
    }

    private void setListener() {

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A press on a header gives a negative index, for example position 0 with one
                // header gives -1; returning false leaves the long press unconsumed.
                if (position - listview.getHeaderViewsCount() < 0) {
                    return false;
                }
                final BlackAlls black  = (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                // Nothing happens unless the positive button is chosen; dismissing or cancelling
                // keeps the user in the list.
                Ioc.get(IDialog.class).showDialog(BlackListActivity.this, "提示", "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {

                        if(which == DialogInterface.BUTTON_POSITIVE) {

                            Net net = Net.url("https://app.magclient.example/mag/user/v1/User/blackDelete");
                            // The server identifies the entry by the blocked user's id, not by its
                            // list position.
                            net.param("black_id", black.getUserId());
                            net.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if(result.success()){
                                        Toast.makeText(BlackListActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                        // Uses the position captured at the long press, so with
                                        // one header a press at position 3 removes adapter item 2.
                                        // refresh then redraws the list without that row.
                                        adapter.remove(position - listview.getHeaderViewsCount());
                                        adapter.refresh();
                                    }else {
                                        Toast.makeText(BlackListActivity.this, "移除失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }

                    }
                });
                return true;
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position - listview.getHeaderViewsCount() < 0) {
                    return;
                }

                BlackAlls black  =  (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                UrlSchemeProxy.userHome(BlackListActivity.this).userId(black.getUserId()).go();

            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Rows come from the blacks endpoint as BlackAlls beans, and each row is drawn by
        // UserBlackListDataView.
        adapter = new DataPageAdapter(this, "https://app.magclient.example/mag/user/v1/User/blacks", BlackAlls.class,UserBlackListDataView.class);
        // Starts loading the first page.
        adapter.next();
        adapter.singlePage();
        // Makes the adapter parse responses through buildList below instead of its own parsing.
        adapter.setDataBuilder(this);
        listview.setAdapter(adapter);
        // The load-more footer is hidden because the list is shown as one page.
        listview.hideMoreView();
    }

    private void initView() {
        getNavigator().setTitle("黑名单");
    }

    @Override
    public List buildList(Result result, int page) {

        // Only a successful page-1 response yields rows. Any later page or failed result returns
        // null, so no rows are added from it. result.getList() is turned back into JSON text and
        // parsed into BlackAlls objects.
        if(result.success() && page == 1){
            List<BlackAlls> list = JSON.parseArray(result.getList().toString(),BlackAlls.class);
            return list;

        }
        return null;
    }
}
