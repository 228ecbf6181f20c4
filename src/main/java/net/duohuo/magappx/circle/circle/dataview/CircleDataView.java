/*
 * Binds a CircleItem into a list row and handles two taps. Tapping the row opens the circle's link
 * and clears its new-message dot. The add or exit button changes membership: login first, then a
 * confirm dialog only for leaving, then a post to one of two endpoints. The result updates the
 * item's joined flag and fires "circle_join_change" with the circle id and that flag.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Circle row: add when not joined, exit when joined; leaving asks first.
 */
public class CircleDataView extends DataView<CircleItem> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDotV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;

    public CircleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null));
    }

    @Override
    public void bindView(CircleItem data) {
        // A null item leaves the row showing whatever it was last bound to.
        if (data == null) {
            return;
        }
        iconV.loadView(data.getIconSmall(), net.duohuo.magapp.R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context, 5.0F));
        nameV.setText(data.getName());
        // The short description wins; the full one is shown only when the short one is null or
        // empty.
        desV.setText(TextUtils.isEmpty(data.getSimpledes()) ? data.getDes() : data.getSimpledes());
        // Exactly one of add and exit is visible, chosen by the joined flag, which is also what
        // the shared click handler reads to pick join or leave.
        addV.setVisibility(data.isjoined() ? View.GONE : View.VISIBLE);
        exitV.setVisibility(data.isjoined() ? View.VISIBLE : View.GONE);
        msgDotV.setVisibility(data.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A row with no data or no link ignores the tap and keeps its dot.
        if (getData() == null || TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        // The dot is cleared only on the local item and nothing is sent, so a later load can set
        // it again.
        getData().setHasNewMsg(false);
        notifyChange();
    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // The cast needs this view's context to be an Activity.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // A circle that is not joined is joined at once with no dialog; leaving a joined
                // circle asks first.
                if (!getData().joined) {
                    join(true);
                    return;
                }
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only a callback value of -1 leaves the circle; any other value does
                        // nothing.
                        if (which == -1) {
                            join(false);
                        }
                    }
                });
            }
        });
    }

    private void join(final boolean join) {
        Net net = Net.url(join ? "https://app.circles.example/mag/circle/v1/show/circleAttention"
                : "https://app.circles.example/mag/circle/v1/show/circleCancleAttention");
        // The id is read from the item bound at call time, so a row rebound while the request is
        // in flight updates the newer item.
        net.param("circle_id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The flag and row change only on success; a failed call leaves both as they were.
                if (result.success()) {
                    getData().joined = join;
                    notifyChange();
                }
                // The event fires on every result and carries the joined flag as it then stands,
                // so after a failure listeners receive the unchanged state.
                Ioc.get(EventBus.class).fireEvent("circle_join_change", getData().getId(), getData().joined);
            }
        });
    }
}
