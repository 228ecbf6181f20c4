/*
 * Lists the users who share one tag (type "1") or one certification class (type "2"), and both
 * cases send the tag_id extra. A bottom dialog lets the user pick a sex; the choice is added as
 * the sex parameter and the list reloads. When the first page loads, the label above the list
 * shows the response's tag_name. An empty-state view is inflated from the stub and attached to the
 * list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

@SchemeName("finduserlist")
public class LabelSearchUserActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.label)
    TextView labelV;
    @BindView(R.id.empty_box)
    ViewStub stub;
    /**
     * Only "1" and "2" lead to init. The empty default leaves the screen with no adapter and no
     * empty view.
     */
    @Extra(def = "")
    String type;
    @Extra(name = "tag_id", def = "")
    String tagId;
    DataPageAdapter adapter;
    View viewStub;
    private NearByBottomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.label_search_user_activity);
        setTitle("用户列表");
        // Created before init, because init registers the sex callback on it and screenClick shows
        // it.
        dialog = new NearByBottomDialog(getActivity());
         if (type.equals("1") || type.equals("2")) {
            init();
        }
    }

    public void init() {
        adapter = new DataPageAdapter(getActivity(), "1".equals(type)? "https://service.example/mag/user/v1/user/userTagDetailsPage" : "https://service.example/mag/user/v1/User/getUserListByClass",
                LabelSearchUserItem.class, LabelSearchUserDataView.class);
		//type 1:标签，2:认证
        adapter.param("tag_id",tagId);
        adapter.next();
        listview.setAdapter(adapter);
        // After a sex is chosen the dialog closes, and refresh reloads the list with the sex
        // parameter sent alongside tag_id.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                adapter.param("sex", sex);
                adapter.refresh();
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()&&page==1){
                    // Reads tag_name from the top level of the result, not from its list.
                    String name  = task.getResult().get("tag_name").toString();
                    labelV.setText(" “ "+name+" ” 标签");
                }
            }
        });
        // A ViewStub can be inflated only once. That holds here because init runs only from
        // onCreate.
        viewStub = stub.inflate();
        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        listview.setEmptyView(viewStub);
        imageView.setImageResource(R.drawable.business_empty_pic);
        textView.setText("暂无内容~");
    }

    /**
     * The search view and the screen view both open the same sex filter dialog.
     */
    @OnClick({R.id.search,R.id.screen})
    public void screenClick() {
        dialog.show();
    }
}
