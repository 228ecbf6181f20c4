/*
 * Renders one InfoItem in one of three layouts: one wide picture above box2, a single thumbnail
 * inside box1, or a row of three thumbnails above box2. The constructor sizes the thumbnails from
 * the screen width and attaches GIF controller listeners. bindView chooses the layout from the
 * picture type and count, switches views through setVisibleOrGONE, and then writes tag, title and
 * text into whichever box ended up visible. Tapping either box records a browse entry and opens
 * the item's link.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class InfoDataView extends DataView<InfoItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.time1)
    TextView time1V;
    @BindView(R.id.click1)
    TextView click1V;
    @BindView(R.id.tag1)
    FrescoImageView tag1V;
    @BindView(R.id.tag2)
    FrescoImageView tag2V;
    @BindView(R.id.box1)
    @ClickAlpha
    LinearLayout box1V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.picboxs)
    LinearLayout picboxs;
    @BindView(R.id.time2)
    TextView time2V;
    @BindView(R.id.click2)
    TextView click2V;
    @BindView(R.id.box2)
    @ClickAlpha
    LinearLayout box2V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.picBig)
    FrescoImageView picBigV;
    @BindView(R.id.info_layout)
    View infoLayoutV;
    public InfoDataView(Context context) {
        super(context);
          setView(LayoutInflater.from(context).inflate(R.layout.info_list_item,null));
        // Three thumbnails share the screen width minus 30dp, and the height keeps a 226:148
        // ratio. For example, on a 1080px screen at density 3, 30dp is 90px, so width = (1080 -
        // 90) / 3 = 330 and height = 330 / 226 * 148 ≈ 216.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        int hight = (int) (width / 226.0f * 148.0f);
        layoutPic(picV, width, hight);
        layoutPic(pic1V, width, hight);
        layoutPic(pic2V, width, hight);
        layoutPic(pic3V, width, hight);
        // The array lets bindView fill the three thumbnails in a loop.
        picVs = new FrescoImageView[3];
        picVs[0] = pic1V;
        picVs[1] = pic2V;
        picVs[2] = pic3V;
        for (int i = 0; i < picVs.length; i++) {
            picVs[i].setWidthAndHeight(width, hight);
            picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
        }
        // picBigV only gets its listener here; its size depends on each item's picture, so
        // bindView sets it.
        picBigV.setControllerListener(new GifsControllerListener(picBigV, context));
        picV.setWidthAndHeight(width, hight);
        picV.setControllerListener(new GifsControllerListener(picV, context));
    }

    FrescoImageView[] picVs;

    /**
     * The cast requires each picture's parent to be a LinearLayout; any other parent makes this
     * throw ClassCastException.
     */
    public void layoutPic(FrescoImageView picV, int width, int hight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picV.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = hight;
        picV.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(InfoItem data) {
        if (data == null) {
            infoLayoutV.setVisibility(View.GONE);
            return;
        }
        infoLayoutV.setVisibility(View.VISIBLE);
        List<Pic> pics = data.getPicList();
        boolean havePic = pics != null && pics.size() > 0;
        if (havePic) {
            // Type 3 draws the first picture across the screen width minus 20dp. The height
            // defaults to half the width and follows the picture's own ratio when both of its
            // dimensions are non-zero. For example, a width of 1020 and an 800x600 picture give
            // 600 * 1020 / 800 = 765.
            if (data.getPicType() == 3) {
                int width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
                int height = width / 2;
                if (pics.get(0).getWidth() != 0 && pics.get(0).getHeight() != 0) {
                    height = pics.get(0).getHeight() * width / pics.get(0).getWidth();
                }
                layoutPic(picBigV, width, height);
                picBigV.setWidthAndHeight(width, height);
                picBigV.loadView(API.fixUrl(pics.get(0).getUrl()), R.color.image_def);
                setVisibleOrGONE(true, false, false);
            } else if (data.getPicType() != 3 && pics.size() < 3) {
                picV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
                setVisibleOrGONE(false, true, false);
            } else if (pics.size() >= 3) {//最多显示三张图片，有些会多传，直接忽略
                // Only the first three entries get loaded, one per slot in picVs.
                for (int i = 0; i < picVs.length; i++) {
                    if (i < pics.size()) {
                        picVs[i].loadView(API.fixUrl(pics.get(i).getUrlSmall()), R.color.image_def);
                    }
                }
                setVisibleOrGONE(false, false, true);
            } else {
                setVisibleOrGONE(false, false, false);
            }
        } else {
            // With no pictures, all flags are false, which leaves just box2 showing text.
            setVisibleOrGONE(false, false, false);
        }

        boolean tag = !TextUtils.isEmpty(data.getLabel());
        boolean title = !TextUtils.isEmpty(data.getTitle());
        // Which box gets filled is read back from box1V's visibility, which setVisibleOrGONE has
        // just set; the picture branch above must therefore run first. box1 is visible only in the
        // one-or-two-picture case.
        if (box1V.getVisibility() == View.VISIBLE) {
            tag1V.setVisibility(tag ? View.VISIBLE : View.GONE);
            if (tag) {
                FrescoResizeUtil.loadPic(tag1V, API.fixUrl(data.getLabel()));
            }
            if (title) {
                // When the title is empty, the old text is not cleared; the view is only hidden
                // below.
                title1V.setText(TextFaceUtil.parseTopicLink(data.getTitle()));
            }
            title1V.setVisibility(title ? View.VISIBLE : View.GONE);
            // In box1, time1V shows the source and click1V the click count; in box2, click2V shows
            // the publish time and time2V the source.
            time1V.setText(data.getFrom());
            click1V.setText(data.getClickCount());
        } else {
            tag2V.setVisibility(tag ? View.VISIBLE : View.GONE);
            if (tag) {
                FrescoResizeUtil.loadPic(tag2V, API.fixUrl(data.getLabel()));
            }
            if (title) {
                title2V.setText(TextFaceUtil.parseTopicLink(data.getTitle()));
            }
            title2V.setVisibility(title ? View.VISIBLE : View.GONE);
            click2V.setText(data.getPublishTime());
            time2V.setText(data.getFrom());
        }

    }

    /**
     * box2 is shown whenever big or pics is set or box1 is not. Examples: (true,false,false) shows
     * the big picture and box2; (false,true,false) shows only box1; (false,false,true) shows the
     * thumbnail row and box2; all false shows box2 alone.
     */
    private void setVisibleOrGONE(boolean big, boolean box1, boolean pics) {
        picBigV.setVisibility(big ? View.VISIBLE : View.GONE);
        picboxs.setVisibility(pics ? View.VISIBLE : View.GONE);
        box2V.setVisibility(big || pics || !box1 ? View.VISIBLE : View.GONE);
        box1V.setVisibility(box1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.box1, R.id.box2})
    public void infoItemClick(View view) {
        // Both boxes share this handler; the browse record is written before navigating to the
        // link.
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }
}
