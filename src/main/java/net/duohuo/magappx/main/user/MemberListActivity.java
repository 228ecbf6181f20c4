/*
 * Shows members in two tabs, both backed by one endpoint whose type parameter picks the set. Type
 * 2 goes with the left tab, labelled as online members, and type 1 with the right tab, labelled as
 * newest registrations. Each tab switch updates the underlines, the label colours and the
 * empty-state text, then builds a new adapter. The left tab is selected when the screen opens.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("activeUserList")
public class MemberListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Left tab label; onCreate gives it the online-members text.
     */
    @BindView(R.id.nearby_left)
    TextView newestRegister;
    /**
     * Right tab label; onCreate gives it the newest-registrations text.
     */
    @BindView(R.id.nearby_right)
    TextView lastActive;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.padding_views)
    View paddingViews;
    DataPageAdapter adapter;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    View viewStub;
    ImageView imageView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        setTitle("会员列表");
        newestRegister.setText("在线会员");
        lastActive.setText("最新注册");
        paddingViews.setVisibility(View.VISIBLE);
        // The stub must be inflated before initStub, which writes to textView. Inflating it once
        // here also means tab switches never inflate it again.
        viewStub = stub.inflate();
        imageView = viewStub.findViewById(R.id.list_empty_image);
        textView = viewStub.findViewById(R.id.list_empty_text);
        listView.setEmptyView(viewStub);
        imageView.setImageResource(R.drawable.nearby);
        initStub();
        initData(2);
    }

    /**
     * Marks the left tab as selected: its underline shows and its label turns dark, while the
     * right underline hides and the right label turns shallow grey.
     */
    private void initStub() {
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        textView.setText("暂无在线会员");
        newestRegister.setTextColor(grey_dark);
        lastActive.setTextColor(grey_shallow);
    }

    public void initData(int type) {
        // Each call creates a new adapter for the given type and sets it on the list in place of
        // the current one.
        adapter = new DataPageAdapter(this, "https://service.example/mag/user/v1/User/newRegisterAndLastActive", NearByUserInfo.class, NearByDataView.class);
        adapter.param("type", type);
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * Bound to nearby_people. Selects the right tab, shows the newest-registrations empty text and
     * loads type 1.
     */
    @OnClick(R.id.nearby_people)
    public void newestRegisterClick() {
        listLineRight.setVisibility(View.VISIBLE);
        listLineLeft.setVisibility(View.INVISIBLE);
        textView.setText("暂无最新注册");
        newestRegister.setTextColor(grey_shallow);
        lastActive.setTextColor(grey_dark);
        initData(1);
    }

    /**
     * Bound to nearby_dynamic. Reselects the left tab and loads type 2, the same state as when the
     * screen opens.
     */
    @OnClick(R.id.nearby_dynamic)
    public void lastActiveClick() {
        initStub();
        initData(2);
    }
}
