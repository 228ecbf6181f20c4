/*
 * Renders a recommended-topic card: the topic name, participation and picture counts, an
 * open-activity badge, and up to three preview images, each with a play badge when the picture
 * belongs to a video. The constructor sizes the three image slots to split the screen width and
 * attaches a GIF controller listener to each image. bindView fills one slot per entry of the
 * topic's picture list. A click on the card goes to the registered item listener or, failing that,
 * to the topic's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RecommendTopicListDataView extends DataView<IconName> {
    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.participation_count)
    TextView participationCountV;
    @BindView(R.id.pic_count)
    TextView picCountV;
    @BindView(R.id.openParticipation)
    TextView openPartivipationV;
    @BindViews({R.id.icon_topic1,R.id.icon_topic2,R.id.icon_topic3})
    FrescoImageView[] iconTopics;
    /**
     * Scratch references reused by the bindView loop for the current slot; they carry no state
     * between calls.
     */
    private FrescoImageView iconTopic;
    @BindViews({R.id.layout1,R.id.layout2,R.id.layout3})
    RelativeLayout[] layouts;
    private ImageView picLayoutSinglePlay;
    @BindViews({R.id.pic_layout_single_play1,R.id.pic_layout_single_play2,R.id.pic_layout_single_play3})
    ImageView[] picLayoutSinglePlays;
    /**
     * Corner radius in pixels for the preview images, 2dp converted once at construction.
     */
    private int angle;


    public RecommendTopicListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_recommend_topic_view, null));
        for (int i = 0;i<iconTopics.length;i++){
            FrescoImageView frescoImageView = iconTopics[i];
            frescoImageView.setControllerListener(new GifsControllerListener(frescoImageView,context));
        }
        // Three equal slots across the display minus 32dp: on a 1080px screen at density 3, (1080
        // - 96) / 3 = 328px each.
        setWidth((IUtil.getDisplayWidth()-IUtil.dip2px(context, 32))/3);
        angle =  IUtil.dip2px(context, 2);
    }

    public void setWidth(int width){
        for (int i = 0;i<layouts.length;i++){
            RelativeLayout relativeLayout = layouts[i];
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = width;
            // Height keeps a 96:75 ratio with integer division, so 328 gives 24600 / 96 = 256px,
            // while the image itself is sized square at width by width.
            layoutParams.height = width*75/96;
            iconTopics[i].setWidthAndHeight(width,width);
            relativeLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindView(IconName data) {
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        List<NewsContentPics> newsContentPics = data.getNew_content_pics();
        participationCountV.setText(data.getParticipation_count() + "");
        picCountV.setText(data.getPost_pic_count() + "");
        // Calling equals on the literal keeps a null flag from throwing; any value other than "1"
        // hides the badge.
        openPartivipationV.setVisibility("1".equals(data.getIs_open_activity()) ? View.VISIBLE : View.GONE);
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2), "#FF2301");
        for (int i = 0;i<iconTopics.length;i++){
            iconTopic = iconTopics[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];
            boolean isV = false;
            // Slots past the end of the list are made INVISIBLE, not GONE, so they keep their
            // space; with two pictures the third slot is blank while the first two keep their
            // positions.
            if(newsContentPics==null||newsContentPics.size()<=i){
                iconTopic.setVisibility(View.INVISIBLE);
                picLayoutSinglePlay.setVisibility(View.GONE);
            }else {
                String url = newsContentPics.get(i).getVideo_url();
                String pic = newsContentPics.get(i).getPic();
                iconTopic.asCircle(angle);
                iconTopic.loadView(pic, R.color.image_def);
                // A non-empty video URL marks the entry as a video and shows the play overlay for
                // that slot.
                isV = !TextUtils.isEmpty(url);
                picLayoutSinglePlay.setVisibility(isV ? View.VISIBLE : View.GONE);
                iconTopic.setVisibility(View.VISIBLE);
                // The picture model is attached as the view tag, so code holding the image view
                // can recover which entry it shows.
                iconTopic.setTag(newsContentPics.get(i));
            }
        }
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A registered item listener takes precedence; only without one does the click open the
        // topic link.
        if( onItemClickListener!=null){
            onItemClickListener.onItemClick(getData(),getPosition());
        }else {
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
}
