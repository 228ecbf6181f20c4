/*
 * Lists the user's certifications from myCert in a paged list below a header view that shows the
 * current certification. onCreate adds the header before init attaches the adapter. The
 * load-success callback fills the header only from a successful first page and stores the header's
 * certId on the adapter as myCertId.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationDataView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationHeadView;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

@SchemeName("userAuthentication")
public class UserAuthenticationActivity extends MagBaseActivity {


    @BindView(R.id.listview)
    MagListView listview;


    DataPageAdapter adapter;

    /**
     * Created in onCreate and filled by the load-success callback.
     */
    UserAuthenticationHeadView userAuthenticationHeadView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_authentication_activity);
        setTitle("我的认证");
        userAuthenticationHeadView = new UserAuthenticationHeadView(getActivity());
        // The header is added before init calls setAdapter; older Android versions throw if
        // addHeaderView follows setAdapter.
        listview.addHeaderView(userAuthenticationHeadView.getRootView());
        init();
    }

    public void init() {
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/myCert", UserAuthenticationItem.class, UserAuthenticationDataView.class);
        adapter.next();
        adapter.cache();
        listview.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Restricting this to page 1 stops later pages from overwriting the header or
                // myCertId.
                if (task.getResult().success() && page == 1) {
                    // The header item is parsed from current_cert_info in the response (empty when
                    // the user has none). Its certId is stored on the adapter under myCertId.
                    JSONObject cert = (JSONObject) task.getResult().get("current_cert_info");
                    UserAuthenticationHeadItem item = JSON.parseObject(cert == null ? "{}" : cert.toJSONString(), UserAuthenticationHeadItem.class);
                    userAuthenticationHeadView.setData(item);
                    adapter.set("myCertId", item.getCertId());
                }
            }
        });
    }

}
