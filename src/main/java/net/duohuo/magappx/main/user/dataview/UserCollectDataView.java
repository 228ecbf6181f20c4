/*
 * Binds one collected item, given as a raw JSONObject, into item_user_collect and handles its
 * taps. Fields are read by key. user_head, user_name and create_time fill the header, then pic
 * picks between box1 (picture and text) and box2 (text only). Both boxes take title, value and
 * publish_time. A tap opens the item's link through UrlScheme. A long press asks for confirmation,
 * posts the item's id to API.Common.cancleCollect and, on success, removes this row from its
 * adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * One collected item as stored by the share panel's collect (title, link, pic, value), with its
 * author and collect time: box1 when it has a picture, box2 otherwise. A long press removes it.
 */
public class UserCollectDataView extends DataView<JSONObject> {

    @BindView(R.id.collect_box)
    View collectBoxV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.theme1)
    TextView theme1V;
    @BindView(R.id.sparetimeone)
    TextView sparetimeOneV;
    @BindView(R.id.box2)
    View box2V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.theme2)
    TextView theme2V;
    @BindView(R.id.sparetimetwo)
    TextView sparetimeTwoV;

    public UserCollectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_collect, null));
    }

    @Override
    public void bindView(JSONObject data) {
        // fixUrl is applied to both image urls before loading; the text fields are set as given.
        headV.loadView(API.fixUrl(data.getString("user_head")), R.drawable.default_avatar, true);
        userNameV.setText(data.getString("user_name"));
        timeV.setText(data.getString("create_time"));
        String pic = data.getString("pic");
        // An empty or missing pic picks box2, and exactly one box is visible after binding. Views
        // in the hidden box keep whatever an earlier binding put there.
        boolean hasPic = !TextUtils.isEmpty(pic);
        box1V.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        box2V.setVisibility(hasPic ? View.GONE : View.VISIBLE);
        if (hasPic) {
            picV.loadView(API.fixUrl(pic), R.color.image_def);
            title1V.setText(data.getString("title"));
            theme1V.setText(data.getString("value"));
            sparetimeOneV.setText(data.getString("publish_time"));
        } else {
            title2V.setText(data.getString("title"));
            theme2V.setText(data.getString("value"));
            sparetimeTwoV.setText(data.getString("publish_time"));
        }
    }

    @OnClick(R.id.collect_box)
    public void collectBoxClick() {
        String link = getData().getString("link");
        // An item without a link ignores the tap.
        if (!TextUtils.isEmpty(link)) {
            UrlScheme.toUrl(context, link);
        }
    }

    @OnLongClick(R.id.collect_box)
    public boolean collectBoxOnLongClick() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定取消收藏吗?", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Any button other than the positive one ends here without a request.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                Net net = Net.url(API.Common.cancleCollect);
                // The item's own id, not its link, identifies the collect to remove.
                net.param("id", getData().getString("id"));
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure the server message is toasted and the row stays.
                        if (!result.success()) {
                            Ioc.get(IDialog.class).showToastShort(context, result.msg());
                            return;
                        }
                        // The row is removed locally only after the server confirms.
                        // notifyDataSetChanged then redraws the list without reloading it.
                        DataPageAdapter adapter = getAdapter();
                        adapter.remove(getPosition());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Returning true consumes the long press, so the click handler does not also run.
        return true;
    }
}
