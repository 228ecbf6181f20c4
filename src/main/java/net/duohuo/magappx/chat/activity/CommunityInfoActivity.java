/*
 * Shows details for one community assistant. onCreate inflates the layout and requests the
 * assistant record by the assistantId extra. On success it fills the avatar, name, description and
 * button label from the returned JSON. The history row opens the history screen for the same id,
 * and the go button closes this screen.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("communityInfo")
public class CommunityInfoActivity extends MagBaseActivity {
    /**
     * Filled from the launching intent and reused for both the detail request and the history
     * screen.
     */
    @Extra
    String assistantId;

    @BindView(R.id.assistantHead)
    FrescoImageView assistantHeadV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.go)
    TextView goV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        setTitle("详情");

        //获取详情
        Net request = Net.url(API.Chat.assistantDetailInfo);
        request.param("id", assistantId);
        request.showProgress(false);
        // Failed results are ignored, so the views keep whatever the layout shows.
        request.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if(result.success()){
                            bindView(result.getData());
                        }
                    }
                });
    }

    @OnClick(R.id.history)
    public void toHistory(View view){
        // Passes the same id under "assistantId", so the history screen works on the same
        // assistant.
        Intent intent = new Intent(getActivity(), CommunityHistoryActivity.class);
        intent.putExtra("assistantId", assistantId);
        startActivity(intent);
    }

    private void bindView(JSONObject json) {
        assistantHeadV.loadView(json.getString("pic_url"), R.color.image_def, true);
        titleV.setText(json.getString("name"));
        desV.setText(json.getString("des"));
        // The button label is a fixed prefix followed by the assistant's name from the same JSON.
        goV.setText("进入" + json.getString("name"));
    }

    /**
     * Only finishes this activity, returning to whichever screen launched it.
     */
    @OnClick(R.id.go)
    public void goClick(){
        finish();
    }
}
