/*
 * Shows a block of up to four picture tiles with an optional title and a more view. The
 * constructor inflates the layout, sizes the four pictures from the screen width, and wraps the
 * top spacer in a TopBlankDataView. bindView sets the header, chooses which tiles show from the
 * item count, and fills each shown tile's picture, picture count and title. Each tile stores its
 * link as its tag, which the shared itemClick listener reads on tap. toMore opens the block's own
 * more link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FourPalacesDataView extends DataView<FourPalacesBean> {

    @BindView(R.id.pic1)
    FrescoImageView firstPicV;
    @BindView(R.id.pic2)
    FrescoImageView secondPicV;
    @BindView(R.id.pic3)
    FrescoImageView thirdPicV;
    @BindView(R.id.pic4)
    FrescoImageView forthPicV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    View moreV;


    @BindView(R.id.item1)
    RelativeLayout firstlayoutV;
    @BindView(R.id.item2)
    RelativeLayout secondlayoutV;
    @BindView(R.id.item3)
    RelativeLayout thirdlayoutV;
    @BindView(R.id.item4)
    RelativeLayout forthlayoutV;

    /**
     * One listener serves all four tiles; it opens whatever link bindView last stored as the
     * tapped tile's tag, so that tag must be a String.
     */
    View.OnClickListener itemClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String link= (String) view.getTag();
            UrlScheme.toUrl(getContext(),link);
        }
    };

    /**
     * Pixel size of each tile picture, computed once in the constructor and reused on every bind.
     */
    int picWidth;
    int picHight ;
    /**
     * Tiles in display order, so layouts[i] shows items[i].
     */
    RelativeLayout [] layouts;
    private TopBlankDataView topBlankDataView;

    public FourPalacesDataView(Context context) {
        super(context);
        View view= LayoutInflater.from(context).inflate(R.layout.dataview_recommend_fourpalaces,null);

        // Half of the display width after removing 27dp, with the height at a 294:212
        // width-to-height ratio. Example: on a 1080px display where 27dp is 81px, (1080-81)/2 =
        // 499 by integer division, and the height is (int)(499*212/294) = 359.
        picWidth = (IUtil.getDisplayWidth() -IUtil.dip2px(context, 27f))/2;
        picHight = (int) (picWidth*212f/294f);

        setView(view);

        // Only the height is overridden in these params; the other layout values stay as inflated.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) firstPicV.getLayoutParams();
        params.height=picHight;
        firstPicV.setLayoutParams(params);

        RelativeLayout.LayoutParams params2= (RelativeLayout.LayoutParams) secondPicV.getLayoutParams();
        params2.height=picHight;
        secondPicV.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3= (RelativeLayout.LayoutParams) thirdPicV.getLayoutParams();
        params3.height=picHight;
        thirdPicV.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4= (RelativeLayout.LayoutParams) forthPicV.getLayoutParams();
        params4.height=picHight;
        forthPicV.setLayoutParams(params4);

        layouts=new RelativeLayout[]{firstlayoutV,secondlayoutV,thirdlayoutV,forthlayoutV};
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
    }
    @Override
    public void bindView(FourPalacesBean data) {
        // Concatenating with "" turns the top blank value into a String for setData.
        topBlankDataView.setData("" + data.getTop_blank());
        if(data.isTitle_show()){
            titleV.setText(data.getTitle());
            titleV.setVisibility(View.VISIBLE);
        }else{
            titleV.setVisibility(View.GONE);
        }
        moreV.setVisibility(data.isMore_show()?View.VISIBLE:View.GONE);


        int itemNum=data.getItems().size();

        // Every tile is hidden first, so tiles left from a previous, larger bind don't stay on
        // screen.
        firstlayoutV.setVisibility(View.GONE);
        secondlayoutV.setVisibility(View.GONE);
        thirdlayoutV.setVisibility(View.GONE);
        forthlayoutV.setVisibility(View.GONE);

        // With one item the second tile is INVISIBLE rather than GONE, so it still takes its
        // space; three items keep the fourth INVISIBLE the same way. Four or more show all four,
        // and zero leaves all hidden.
        if(itemNum==1){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.INVISIBLE);
        }else if(itemNum==2){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
        }else if(itemNum==3){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.INVISIBLE);
        }else if(itemNum>0){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.VISIBLE);
        }

        // At most four items are shown; any beyond the fourth are ignored.
        for(int i=0;i<4;i++){
            if(itemNum>i){
                FourPalacesBean.ItemsBean bean= data.getItems().get(i);
                RelativeLayout currLayout=layouts[i];
                // The tag set here is what itemClick reads on tap.
                currLayout.setOnClickListener(itemClick);
                currLayout.setTag(bean.getLink());
                // Children are found by position: 0 must be the FrescoImageView, 1 the
                // picture-count text and 2 the title text. This local titleV hides the header
                // field of the same name.
                TextView titleV = (TextView) currLayout.getChildAt(2);
                titleV.setOnTouchListener(new LinearRecommendDataView.LinkMovementMethodOverride());
                titleV.setText(TextFaceUtil.parseTopicLink((bean.getTitle())));

                List<FourPalacesBean.ItemsBean.PicsArrBean> picsArr = bean.getPics_arr();
                FrescoImageView pic = (FrescoImageView) currLayout.getChildAt(0);
                pic.setWidthAndHeight(picWidth, picHight);
                // Only the first picture is loaded; with no pictures the view is still loaded,
                // with an empty path and the default colour.
                if (picsArr != null && !picsArr.isEmpty()) {
                    pic.loadView(API.fixUrl(picsArr.get(0).getUrl()), R.color.image_def);
                } else {
                    pic.loadView("", R.color.image_def);
                }

                TextView picCountV = (TextView) currLayout.getChildAt(1);
                // The count label appears only for two or more pictures, so three pictures show
                // "3图"; with one or none it is GONE.
                if (picsArr != null && picsArr.size() > 1) {
                    picCountV.setVisibility(View.VISIBLE);
                    picCountV.setText(picsArr.size() + "图");
                } else {
                    picCountV.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore(View view){
        // Nothing happens when the more link is empty or null.
        if(!TextUtils.isEmpty(getData().getMore_link())){
            UrlScheme.toUrl(getContext(),getData().getMore_link());
        }
    }
}
