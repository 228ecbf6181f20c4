/*
 * Renders one titled group of profile fields as rows in the items container and lets the user
 * change them. bindView clears old rows, hides the title when it is empty, and inflates one row
 * per entry with its title, value and a required marker. Tapping an editable text or textarea row
 * opens the simple edit screen for a result. An editable select row opens an ActionSheet, and the
 * pick updates the row and the model and goes to the server through toNet, which toasts and
 * refreshes the adapter on success. A required realname row with no value also opens the edit
 * screen, even when locked.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserProfileItem;

public class UserInfoDataView extends DataView<UserProfileItem> {


    @BindView(R.id.items)
    LinearLayout items;
    @BindView(R.id.tytp_title)
    TextView tytpTitleV;
    /**
     * Needed to show the ActionSheet; the constructor casts the context, so building this view
     * with a non-Activity context throws ClassCastException.
     */
    Activity activity;
    UserPreference preference;

    public UserInfoDataView(Context context) {
        super(context);
        activity = (Activity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.user_info_items, null));

        preference = Ioc.get(UserPreference.class);
    }

    @Override
    public void bindView(final UserProfileItem themeItem) {
        // The view is rebound on reuse, so old rows must go first or each bind would append
        // another copy of every field.
        items.removeAllViews();
        if (TextUtils.isEmpty(themeItem.getTitle())) {
            tytpTitleV.setVisibility(View.GONE);
        } else {
            tytpTitleV.setVisibility(View.VISIBLE);
            tytpTitleV.setText(themeItem.getTitle());
        }

        // getItems() must not be null; an empty list leaves the container empty.
        if (themeItem.getItems().size()>0){
            for (int i = 0; i < themeItem.getItems().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.user_info_data_view, null);
                TextView typeName = (TextView) view.findViewById(net.duohuo.core.R.id.title);
                TextView choose = (TextView) view.findViewById(R.id.type_name);
                items.addView(view);
                typeName.setText(themeItem.getItems().get(i).getTitle());
                choose.setText(themeItem.getItems().get(i).getValue());
                // Only required == 1 shows the marker; INVISIBLE, unlike GONE, keeps the marker's
                // space in the row.
                view.findViewById(R.id.required).setVisibility(themeItem.getItems().get(i).getRequired()==1?View.VISIBLE:View.INVISIBLE);
                int finalI1 = i;
                view.findViewById(R.id.career_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 0 means the field may be changed; any other value skips straight to the
                        // realname check further down.
                        if (themeItem.getItems().get(finalI1).getUnchangeable()==0){ //可修改

                            // Text and textarea open the simple edit screen, started for result
                            // with code_start_simple_edit; the return keeps the realname check
                            // below from opening it a second time.
                            if ("text".equals(themeItem.getItems().get(finalI1).getFormtype())||"textarea".equals(themeItem.getItems().get(finalI1).getFormtype())){
                                // fieldid travels as the common JSON and the entered text goes
                                // under the key value, the same two parameters toNet sends.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("fieldid",themeItem.getItems().get(finalI1).getFieldid());
                                UrlSchemeProxy.simple_edit(getContext())
                                        .url("https://app.site.example/mag/user/v1/User/userProfileUpdate").contentKey("value")
                                        .title("修改"+themeItem.getItems().get(finalI1).getTitle())
                                        .commonJsonStr(jsonObject.toString())
                                        .goForResult(IntentUtils.code_start_simple_edit);
                                return;
                            }

                            if ("select".equals(themeItem.getItems().get(finalI1).getFormtype())) {

                                // Choices are stored one per line: "Small\nLarge" yields two
                                // entries, and picking position 1 gives "Large".
                                List<String> list = Arrays.asList(themeItem.getItems().get(finalI1).getChoices().split("\n"));
                                ActionSheet actionSheet = new ActionSheet(getContext());
                                actionSheet.setItems(list);
                                actionSheet.show(activity);
                                actionSheet
                                        .setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                                            @Override
                                            public void onAction(Integer position) {

                                                // Row text and model change before the request is
                                                // sent, and nothing here reverts them if the request
                                                // does not succeed.
                                                choose.setText(list.get(position));
                                                themeItem.getItems().get(finalI1).setValue(list.get(position));
                                                toNet(themeItem.getItems().get(finalI1).getFieldid(),list.get(position));
                                            }
                                        });
                            }
                        }
                        // Reached for select rows, locked rows and unknown form types: for
                        // example, a locked, required realname with an empty value still opens the
                        // edit screen so it can be filled in.
                        if (themeItem.getItems().get(finalI1).getRequired() == 1&&"realname".equals(themeItem.getItems().get(finalI1).getFieldid())){ //当没有真实姓名去修改

                            if (TextUtils.isEmpty(themeItem.getItems().get(finalI1).getValue())){

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("fieldid",themeItem.getItems().get(finalI1).getFieldid());
                                UrlSchemeProxy.simple_edit(getContext())
                                        .url("https://app.site.example/mag/user/v1/User/userProfileUpdate").contentKey("value")
                                        .title("修改"+themeItem.getItems().get(finalI1).getTitle())
                                        .commonJsonStr(jsonObject.toString())
                                        .goForResult(IntentUtils.code_start_simple_edit);

                            }
                        }
                    }
                });
            }
        }





    }

    /**
     * Sends fieldid and value as GET parameters; the ""+ concatenation turns a null argument into
     * the text null instead of failing.
     */
    private void toNet(String fieldid, String value) {

        Net request = Net.url("https://app.site.example/mag/user/v1/User/userProfileUpdate");
        request.param("fieldid",""+fieldid);
        request.param("value",""+value);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only success gives feedback: a toast and an adapter refresh that rebinds the
                // rows, while a failed result is ignored.
                if (result.success()){
                    Ioc.get(IDialog.class).showToastShort(getContext(),"修改成功");
                    getAdapter().notifyDataSetChanged();
                }

            }
        });
    }


}
