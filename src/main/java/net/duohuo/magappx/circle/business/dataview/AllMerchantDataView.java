/*
 * Shows one merchant from an AllMerchantBean in the all_merchant_layout row: head image, name,
 * optional description, a flow of colored tag chips, address, like count and optional distance.
 * The constructor inflates the layout and builds the fallback tag text colors from the four color
 * fields. bindView fills the views each time it is called and removes earlier tags first. A tap on
 * the merchantLayout area opens the merchant home page through UrlSchemeProxy, but only when the
 * bound bean has an openBusinessHome value.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {

    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;                  //头像
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;                                //名称
    @BindView(R.id.des)
    TextView desV;                                  //描述
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;                    //标签
    @BindView(R.id.address)
    TextView addressV;                              //地址
    @BindView(R.id.distance)
    TextView distanceV;                             //距离
    @BindView(R.id.like)
    TextView likeV;                                 //喜欢


    /**
     * 边框
     */
    int[] tagBorders = {
            R.drawable.btn_round_pink_border,
            R.drawable.bg_round_green_border,
            R.drawable.btn_round_cyan_border,
            R.drawable.btn_round_purple_border
    };

    /**
     * 字体颜色
     */
    @BindColor(R.color.pink)
    int pink;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.cyan)
    int cyan;
    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;
    /**
     * Filled in the constructor in the same order as tagBorders, copying the int values the four
     * color fields hold when the constructor runs.
     */
    int[] tagTextColors;




    public AllMerchantDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the layout root's own layout params are not applied at
        // this point.
        setView(View.inflate(context,R.layout.all_merchant_layout,null));
        tagTextColors = new int[]{
                pink,
                green,
                cyan,
                violet_stop_car
        };

    }

    @Override
    public void bindView(AllMerchantBean merchantBean) {  //商家头像
        businessHeadV.loadView(merchantBean.getHead(),R.color.image_def);
        // The radius is 5dp turned into pixels for the screen density, e.g. 10px at density 2.0.
        businessHeadV.asCircle(IUtil.dip2px(context,5));
        //商家姓名
        titleV.setText(merchantBean.getName());
        //商家的简介
        if(!TextUtils.isEmpty(merchantBean.getDes())){
            desV.setVisibility(View.VISIBLE);
            desV.setText(merchantBean.getDes());
        }else{
            // GONE rather than INVISIBLE, so a merchant with an empty or null description leaves
            // no blank gap in the row.
            desV.setVisibility(View.GONE);
        }

        // Clearing first stops tags from an earlier bindView call from piling up when this row is
        // bound again.
        topicFlowLayoutV.removeAllViews();
        if (merchantBean.getTags() != null && merchantBean.getTags().size() > 0) {   //显示标签快
            for (int i = 0; i <merchantBean.getTags().size() ; i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Each chip is inflated with a null parent, so the FlowLayout gives it default
                // layout params when it is added below.
                TextView view = (TextView) inflater.inflate(R.layout.text_merchant,null);
                AllMerchantBean.Tags tags=merchantBean.getTags().get(i);
                view.setText(tags.getName());
                // The chip background must be a GradientDrawable or this cast throws; mutate()
                // gives this chip its own drawable state, so changing its stroke does not recolor
                // other chips built from the same resource.
                GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
                if(!TextUtils.isEmpty(tags.getColor())){
                    // The stroke is 2 pixels wide, and the text gets the same color;
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for other strings, e.g. "#FF0000" gives a red
                    // border and red text.
                    myGrad.setStroke(2, Color.parseColor(tags.getColor()));//颜色
                    view.setTextColor(Color.parseColor(tags.getColor()));
                }else {
                    // With no color, the background is swapped for the first border drawable,
                    // which replaces the mutated drawable above, and the text takes the first
                    // fallback color.
                    view.setBackgroundResource(tagBorders[0]);
                    view.setTextColor(tagTextColors[0]);
                }
                topicFlowLayoutV.addView(view);
            }
        }
        //地址
        addressV.setText(merchantBean.getShopAddress());
        //喜欢量
        likeV.setText(merchantBean.getClick() + "喜欢");
        //距离
        distanceV.setText(merchantBean.getDistance());
        // An empty or null distance hides the view; the setText above still runs, so a null
        // distance just leaves the text blank.
        distanceV.setVisibility(TextUtils.isEmpty(merchantBean.getDistance()) ? View.GONE : View.VISIBLE);

    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Does nothing when the bean has no openBusinessHome value; otherwise the user id and that
        // value both go into the home-page route.
        if(getData().getOpenBusinessHome()!=null){
            UrlSchemeProxy.userHome(context).userId(getData().getUserId())
                    .openBusinessHome(getData().getOpenBusinessHome())
                    .go();
        }
    }

}
