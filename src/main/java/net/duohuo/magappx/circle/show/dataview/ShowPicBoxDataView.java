/*
 * Lays out a post's pictures in one of two modes and opens a pager or the video player on tap.
 * bindView picks the single mode for exactly one picture or any video, sizing the image from its
 * aspect ratio. It picks the grid mode for two or more pictures without video. With no pictures
 * and no video, the whole view is hidden. Grid taps, wired once in the constructor, and
 * single-picture taps pass an index to showPics, which puts every picture URL into an intent for
 * PhotoPagerActivity.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Pictures of a post: one picture (or a video cover with its play mark) alone, two or more as a
 * big picture beside up to two small ones, with the count when there are more than three.
 */
public class ShowPicBoxDataView extends DataView<ShowItem> {
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView picLayoutSinglePic;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs;
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;
    @BindView(R.id.single_pic_layout)
    ViewGroup singlePicLayoutV;
    @BindView(R.id.tag)
    TextView tagV;
    @BindView(R.id.pic_layout_one)
    LinearLayout picLayoutOne;
    @BindView(R.id.pic_layout_two)
    LinearLayout picLayoutTwo;
    @BindView(R.id.pic_layout_three)
    LinearLayout picLayoutThree;
    @BindView(R.id.pic_layout_four)
    LinearLayout linearLayout;
    @BindView(R.id.bigpic)
    FrescoImageView bigPic;
    @BindViews({R.id.image_2, R.id.image_3})
    FrescoImageView[] imageV;

    public ShowPicBoxDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_pic_box, null));
        // Listeners are set once here with fixed indexes, big picture 0 then 1 and 2, and read
        // getData() only when tapped.
        FrescoImageView[] grid = {bigPic, imageV[0], imageV[1]};
        for (int i = 0; i < grid.length; i++) {
            final int index = i;
            grid[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(index);
                }
            });
        }
    }

    @Override
    public void bindView(ShowItem data) {
        List<Pic> pics = data.getPics();
        int size = pics == null ? 0 : pics.size();
        boolean video = !TextUtils.isEmpty(data.getVideoUrl());
        getRootView().setVisibility(size == 0 && !video ? View.GONE : View.VISIBLE);
        // Video wins over the grid: a video with three pictures still uses the single layout with
        // the first picture as its cover.
        singlePicLayoutV.setVisibility(size == 1 || video ? View.VISIBLE : View.GONE);
        picLayoutPicboxs.setVisibility(size > 1 && !video ? View.VISIBLE : View.GONE);
        if (size == 1 || video) {
            Pic pic = size > 0 ? pics.get(0) : null;
            // Width is two thirds of the display, and height follows the picture's ratio capped at
            // 4/3 of the width; on a 1080 display the width is 720, a 1000x2000 picture gives 1440
            // capped to 960, and a zero or unknown width gives a 720 square.
            int width = IUtil.getDisplayWidth() * 2 / 3;
            int height = pic == null || pic.getWidth() <= 0 ? width : Math.min(width * pic.getHeight() / pic.getWidth(), width * 4 / 3);
            ViewGroup.LayoutParams params = picLayoutSinglePic.getLayoutParams();
            params.width = width;
            params.height = height;
            picLayoutSinglePic.setLayoutParams(params);
            picLayoutSinglePic.loadView(pic == null ? "" : pic.getUrl(), R.color.image_def);
            picLayoutSinglePlayV.setVisibility(video ? View.VISIBLE : View.GONE);
            return;
        }
        // Reached only with no pictures and no video, where the root is already hidden.
        if (size < 2) {
            return;
        }
        picLayoutOne.setVisibility(View.VISIBLE);
        bigPic.loadView(pics.get(0).getUrl(), R.color.image_def);
        picLayoutTwo.setVisibility(View.VISIBLE);
        imageV[0].loadView(pics.get(1).getUrl(), R.color.image_def);
        // With two pictures the third slot is INVISIBLE rather than GONE, so it still holds its
        // space in the layout.
        picLayoutThree.setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);
        if (size > 2) {
            imageV[1].loadView(pics.get(2).getUrl(), R.color.image_def);
        }
        // The count tag shows only above three pictures; for example, 7 pictures shows three
        // images and a tag carrying 7.
        linearLayout.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        tagV.setText("共" + size + "张");
    }

    /**
     * Without a video this opens the pager at the first picture; with a video it starts the player
     * with the post id.
     */
    @OnClick(R.id.single_pic_layout)
    public void singlePicClick() {
        if (TextUtils.isEmpty(getData().getVideoUrl())) {
            showPics(0);
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("contentId", getData().getId());
        context.startActivity(intent);
    }

    /**
     * A long press opens the pager even on a video post, but only when pictures exist; returning
     * true consumes the press so no click follows.
     */
    @OnLongClick(R.id.single_pic_layout)
    public boolean singlePicLayoutLongClick() {
        if (getData().getPics() == null || getData().getPics().isEmpty()) {
            return false;
        }
        showPics(0);
        return true;
    }

    /**
     * getPics() must be non-null here, because every URL is copied in order for the pager and
     * index selects the starting page.
     */
    private void showPics(int index) {
        List<Pic> pics = getData().getPics();
        String[] urls = new String[pics.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = pics.get(i).getUrl();
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
