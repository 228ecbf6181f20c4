/*
 * Fills a circle's list header from a loose JSON object and handles its buttons. bindView reads
 * every field by string key and rebuilds the three topic slots on each call. The join button logs
 * in first and posts the circle id. On success it writes isjoined back into the same JSON, hides
 * itself and fires a circle_join_change event. The other handlers read the id and name from that
 * JSON at tap time to open the topic list, a businessInfo page or the content rank.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Header of a circle's list, from the circle JSON (id, name, icon, pic, des, createTimeStr,
 * members_count, isjoined, topics[{name, pic, link}]): join, folding description, topics, ranking.
 */
public class ShowListHeadDataView extends DataView<JSONObject> {
    /**
     * Nullable because the layout may lack this id; bindView loads the icon only when the view was
     * bound.
     */
    @Nullable
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.create_time)
    TextView createTimeV;
    @BindView(net.duohuo.magapp.R.id.open)
    ImageView openV;
    @BindView(net.duohuo.magapp.R.id.pic)
    FrescoImageView picV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(net.duohuo.magapp.R.id.topic_top_line)
    View topicTopLineV;
    @BindView(net.duohuo.magapp.R.id.topic_more)
    View topicMoreV;
    @BindView(net.duohuo.magapp.R.id.show_box)
    View showBoxV;
    @BindView(net.duohuo.magapp.R.id.topic_box)
    LinearLayout topicBox;
    @BindView(net.duohuo.magapp.R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(net.duohuo.magapp.R.id.layout)
    LinearLayout layout;
    @BindView(net.duohuo.magapp.R.id.view_line)
    View viewLine;
    @BindViews({net.duohuo.magapp.R.id.topic1, net.duohuo.magapp.R.id.topic2, net.duohuo.magapp.R.id.topic3})
    TextView[] topicsV;
    @BindViews({net.duohuo.magapp.R.id.topic1_img, net.duohuo.magapp.R.id.topic2_img, net.duohuo.magapp.R.id.topic3_img})
    FrescoImageView[] topicsImgV;

    public ShowListHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.show_list_head, null));
    }

    @Override
    public void bindView(JSONObject data) {
        String pic = data.getString("pic");
        picV.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        picV.loadView(pic, net.duohuo.magapp.R.color.image_def);
        if (iconV != null) {
            iconV.loadView(data.getString("icon"), net.duohuo.magapp.R.color.image_def);
        }
        // members_count goes through SafeJsonUtil, and the name and count are joined by two spaces
        // and a label.
        infoV.setText(data.getString("name") + "  成员 " + SafeJsonUtil.getInteger(data, "members_count"));
        createTimeV.setText(data.getString("createTimeStr"));
        // The join button hides once isjoined is true; addClick writes the same key, so a later
        // bind keeps it hidden.
        addV.setVisibility(SafeJsonUtil.getBoolean(data, "isjoined") ? View.GONE : View.VISIBLE);
        desV.setText(data.getString("des"));
        JSONArray topics = data.getJSONArray("topics");
        // At most three topics are shown: five topics gives size 3, and a missing array or no
        // topics gives 0, hiding the box, its top line and the recommend line.
        int size = topics == null ? 0 : Math.min(3, topics.size());
        topicBox.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        topicTopLineV.setVisibility(topicBox.getVisibility());
        recommentsLine.setVisibility(topicBox.getVisibility());
        for (int i = 0; i < topicsV.length; i++) {
            ((View) topicsV[i].getParent()).setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
            if (i >= size) {
                continue;
            }
            final JSONObject topic = topics.getJSONObject(i);
            topicsV[i].setText("#" + topic.getString("name") + "#");
            topicsImgV[i].loadView(topic.getString("pic"), net.duohuo.magapp.R.color.image_def);
            ((View) topicsV[i].getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, topic.getString("link"));
                }
            });
        }
        viewLine.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * bindView never sets the description's max lines, so the first state comes from the layout,
     * and only exactly 2 counts as folded; the arrow icon follows the same toggle.
     */
    @OnClick(net.duohuo.magapp.R.id.open)
    public void onClick(View view) {
        if (view.getId() != net.duohuo.magapp.R.id.open) {
            return;
        }
        boolean folded = desV.getMaxLines() == 2;
        desV.setMaxLines(folded ? Integer.MAX_VALUE : 2);
        openV.setImageResource(folded ? net.duohuo.magapp.R.drawable.icon_up_f : net.duohuo.magapp.R.drawable.icon_down_n);
    }

    /**
     * Joining needs login, and context has to be an Activity for the cast.
     */
    @OnClick(R.id.add)
    public void addClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url("https://app.circles.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getString("id"));
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Written into the bound JSON so a rebind keeps the button hidden; the
                            // event carries the circle id and true for any listeners.
                            getData().put("isjoined", true);
                            addV.setVisibility(View.GONE);
                            Ioc.get(EventBus.class).fireEvent("circle_join_change", getData().getString("id"), true);
                        }
                    }
                });
            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.topic_more)
    public void topicMoreClick(View view) {
        // Passes the circle id with isAllTopic set to 1.
        UrlSchemeProxy.topiclist(context).circleId(getData().getString("id")).isAllTopic(1).go();
    }

    @OnClick(net.duohuo.magapp.R.id.show_box)
    public void showBoxClick(View view) {
        UrlSchemeProxy.BusinessInfo info = UrlSchemeProxy.businessInfo(context);
        info.data("circle_id", getData().getString("id"));
        info.go();
    }

    /**
     * Opens the content rank with the circle id and uses the circle name as title.
     */
    @OnClick(net.duohuo.magapp.R.id.to_hot)
    public void toHot() {
        UrlSchemeProxy.groupContentRank(context).circleId(getData().getString("id")).title(getData().getString("name")).go();
    }
}
