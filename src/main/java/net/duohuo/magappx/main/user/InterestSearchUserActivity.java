/*
 * Shows a paged list of tag groups or certification groups once the user is logged in. The type
 * extra picks the endpoint and the request parameter: "1" queries by tag_group_id, "2" by cert_id,
 * and any other value loads nothing. The data builder splits each group's tag array into rows of
 * up to three tags and puts the group name and id on the group's first row only. After the first
 * page loads, the screen title is taken from the response, and returning to the screen while
 * logged out closes it.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.InterestSearchUserDataView;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

@SchemeName("findtaglist")
public class InterestSearchUserActivity extends MagBaseActivity{
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    /**
     * Empty by default. The title logic treats an empty value as a request for all groups.
     */
    @Extra(name = "tag_group_id",def = "")
    String tagGroupId;
    /**
     * Defaults to "0", which matches neither branch in onLogin, so without an explicit type the
     * list is never built.
     */
    @Extra(def = "0")
    String type;
    /**
     * Always a copy of tagGroupId. It is sent under the key cert_id, and only when type is not
     * "1".
     */
    String cert_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listview.setBackgroundResource(R.color.grey_bg);
        cert_id = tagGroupId;
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (type.equals("1") || type.equals("2")) {
                    init();
                }
            }
        });
    }

    public void init() {

        // Type "1" uses the interest tag list endpoint and any other type uses the certification
        // endpoint, though init is only called for "1" or "2".
        adapter = new DataPageAdapter(getActivity(), "1".equals(type)?"https://service.example/mag/user/v1/user/interestInPeopleList":"https://service.example/mag/user/v1/User/getAllCertAndClass",
                InterestSearchUserItem.class, InterestSearchUserDataView.class);
        //type 1:标签，2:认证
		if("1".equals(type)){
        adapter.param("tag_group_id",tagGroupId);
          }else{
		  adapter.param("cert_id",cert_id);

         }

         // Replaces the adapter's parsing so that each group in the response becomes several
         // display rows. A failed result gives null instead of a list.
         adapter.setDataBuilder(new DataPage.DataBuilder() {
             @Override
             public List buildList(Result result, int page) {
                 if(result.success()){
                     JSONArray joins = new JSONArray();
                     // Walks each group's tags three at a time. A group with an empty tag array
                     // adds no rows, so its title is not shown either.
                     for(int i = 0;i<result.getList().size();i++){

                         JSONObject join = result.getList().getJSONObject(i);
                         JSONArray tag = join.getJSONArray("tag");
                         JSONArray datas = new JSONArray();
                         // group the tags into rows of three
                         for(int j = 0;j<tag.size();j = j+3){
                             JSONObject object = new JSONObject();
                             JSONArray array = new JSONArray();

                             if (j < tag.size()) {
                                 array.add(tag.getJSONObject(j));
                             }
                             object.put("item", array);
                             // Only the first row of a group carries title and group_id; later
                             // rows hold tags alone.
                             if (j == 0) {
                                 object.put("title", join.getString("group_name"));
                                 object.put("group_id", join.getString("group_id"));
                             }
                             // The row is added before its second and third tags are appended.
                             // This still works because the row holds the same array object that
                             // is filled below. For example, seven tags give the rows [t0,t1,t2],
                             // [t3,t4,t5] and [t6].
                             datas.add(object);
                             if (j + 1 < tag.size()) {
                                 array.add(tag.getJSONObject(j + 1));
                             }
                             if (j + 2 < tag.size()) {
                                 array.add(tag.getJSONObject(j + 2));
                             }
                         }
                         joins.addAll(datas);
                     }
                     // Joins the rows of all groups in response order, turns them back into a JSON
                     // string and parses them into InterestSearchUserItem objects.
                     return TypeBean.parseList(joins.toJSONString(), InterestSearchUserItem.class);
                 }
                 return null;
             }
        });
        adapter.next();
        listview.setAdapter(adapter);
        adapter.singlePage();
        listview.setAutoLoad();
        // Stores the type and the active id on the adapter with set, separately from the request
        // parameters given earlier with param.
        adapter.set("type", type);
		if("1".equals(type)){
        adapter.set("tag_group_id", tagGroupId);
          }else{
        		  adapter.set("cert_id", cert_id);
        	 }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only a successful first page sets the title, so loading later pages leaves it
                // unchanged.
                if(task.getResult().success()&&page==1){
                    if ("1".equals(type)) {
                        // An empty group id gets a fixed "all" title. Otherwise the title is the
                        // name of the first group in the response, with the tag suffix added only
                        // for type "1".
                        if (TextUtils.isEmpty(tagGroupId)) {
                            setTitle("全部标签");
                        } else {
                            setTitle( ((JSONObject) task.getResult().getList().get(0)).getString("group_name") + "标签");
                        }
                    } else {
                        if (TextUtils.isEmpty(tagGroupId)) {
                            setTitle("全部认证分类");
                        } else {
                            setTitle( ((JSONObject) task.getResult().getList().get(0)).getString("group_name"));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes the screen if the user comes back to it and is no longer logged in.
        if(!UserApi.checkLogin()){
            finish();
        }
    }
}
