/*
 * Displays one entry of the right-hand circle list, either as a section title or as a circle row
 * with an icon, a name, a description and a join or leave button. Its behaviour depends on a
 * catObj JSONObject fetched with get("catObj"). When catObj's isChoose flag is set, the row acts
 * as a picker that either starts a post through PostHelper or returns the circle to the calling
 * activity; otherwise a tap opens the row's link. The add and exit buttons share addClick, which
 * confirms leaving and then calls isAdd to post the change, flip joined and redraw through
 * notifyChange.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleListRightDataView extends DataView<CircleListRightItem> {

    @BindView(R.id.title)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemView;
    @BindView(R.id.icon)
    FrescoImageView head;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView name;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView des;
    @BindView(net.duohuo.magapp.R.id.list_line)
    View listLine;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDot;
    @BindView(R.id.add)
    ImageView addView;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitView;
    @BindView(net.duohuo.magapp.R.id.default_view)
    View defaultView;
    @BindView(net.duohuo.magapp.R.id.default_text)
    TextView defaultText;

    public CircleListRightDataView(Context context) {
        super(context);
        setView(View.inflate(context,net.duohuo.magapp.R.layout.listview_right_item, null));
    }

    @Override
    public void bindView(CircleListRightItem data) {
        // Reset first because the view may be rebound. The default marker shows only for a "-1"
        // catid whose item is marked default.
        defaultView.setVisibility(View.GONE);
        if(data.getCatid().equals("-1")){
            defaultView.setVisibility(data.isDefault()?View.VISIBLE:View.GONE);
        }
        // A non-empty title turns the row into a header: the title is shown and the circle row and
        // divider are hidden. An empty title shows the circle row instead.
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            listLine.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            listLine.setVisibility(View.GONE);
            title.setText(data.getTitle());
        }
        msgDot.setVisibility(View.GONE);
        head.loadView(data.getIconUrl(), net.duohuo.magapp.R.color.image_def);
        name.setText(data.getName());
        des.setText(data.getDes());

        // catObj must be set on this view before binding, and isChoose is unboxed below, so it
        // must be present.
        JSONObject catObj = (JSONObject) get("catObj");
        Boolean isChoose = catObj.getBoolean("isChoose");
        // Outside choose mode exactly one of add or exit is shown, with add shown when not joined.
        // In choose mode both are hidden.
        if(!isChoose){
            addView.setVisibility(data.joined? View.GONE:View.VISIBLE);
            exitView.setVisibility(data.joined?  View.VISIBLE:View.GONE);
        }else{
            addView.setVisibility(View.GONE);
            exitView.setVisibility(View.GONE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void itemViewClick() {
        JSONObject catObj = (JSONObject) get("catObj");
        Boolean isChoose = catObj.getBoolean("isChoose");
        boolean isDirectPost = SafeJsonUtil.getBoolean(catObj, "isDirectPost");
        // In choose mode the circleId and fid come from the parameters of the row's link.
        if(isChoose){
            if(isDirectPost){
                Bundle bundle = UrlScheme.getParamMap(getData().getLink());

                // An empty fid means a plain circle, which goes to toShow; when a fid is present,
                // both ids go to toDiscuzz.
                if(TextUtils.isEmpty(bundle.getString("fid",""))) {
                    String circleId = bundle.getString("circleId", "");
                    //圈子显示
                    new PostHelper((Activity) context,null).toShow(circleId,getData().getName(),-1);
                }else {
                    String circleId = bundle.getString("circleId", "");
                    String fid = bundle.getString("fid", "");
                    new PostHelper((Activity)context,null).toDiscuzz(fid,circleId,getData().getName(),-1);
                }
            }else{
                Bundle bundle = UrlScheme.getParamMap(getData().getLink());
                // Without direct posting, the choice is returned as circleId, fid and title with
                // RESULT_OK and the activity finishes, so the context must be an Activity.
                Intent intent = new Intent();
                intent.putExtra("circleId",bundle.getString("circleId",""));
                intent.putExtra("fid",bundle.getString("fid",""));
                intent.putExtra("title",getData().getName());
                ((Activity)getContext()).setResult(Activity.RESULT_OK,intent);
                ((Activity)getContext()).finish();
            }
        }else{
            // Outside choose mode, a row without a link ignores taps.
            if (TextUtils.isEmpty(getData().getLink()))
                return;
            UrlScheme.toUrl(getContext(), getData().getLink());
        }

    }

    /**
     * Bound to both buttons. getData().joined, not which button was tapped, decides whether to
     * join or leave.
     */
    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Leaving needs confirmation, and only dialog code -1 goes on; joining posts at
                // once.
                if (getData().joined) {
                    IocContainer.getShare().get(IDialog.class).showDialog(getContext(), "", "确定要退出？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int code) {
                            if (code == -1) {
                                isAdd();
                            }
                        }
                    });
                } else {
                    isAdd();
                }
            }
        });
    }

    public void isAdd() {
        // The endpoint is chosen from joined before joined is flipped below. For example, joined
        // true posts to circleCancleAttention and leaves joined false.
        final Net net  = getData().joined ? Net.url("https://app.circles.example/mag/circle/v1/show/circleCancleAttention") : Net.url("https://app.circles.example/mag/circle/v1/show/circleAttention");
        net.param("circle_id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                Ioc.get(EventBus.class).fireEvent("circle_tree_change");
            }
        });
        // joined flips and the row redraws right after the request is sent, without waiting for
        // the reply. The reply only fires circle_tree_change, whatever its outcome.
        getData().joined = !getData().joined;
        notifyChange();
    }
}
