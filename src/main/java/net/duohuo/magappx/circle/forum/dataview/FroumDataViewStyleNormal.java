/*
 * Renders one forum post item as a list row: title, optional description with face and link
 * parsing, author with click count, last-post time, and up to three pictures with video badges.
 * The constructor inflates the layout and sizes the three thumbnails once. bindView then resets
 * the visibility of every picture slot and picks one of three layouts by picture count: none, a
 * single large image, or a row of three. Every click on the row, text or pictures records a browse
 * and opens the item's link.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FroumDataViewStyleNormal extends DataView<ForumDataItem> {

	@BindView(R.id.content)
	TextView contentV;
	@BindView(net.duohuo.core.R.id.time)
	TextView timeV;
	@BindView(R.id.click)
	TextView clickV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.pic)
	FrescoImageView bigPicV;
	@BindView(R.id.pic1)
	FrescoImageView pic1V;
	@BindView(R.id.pic2)
	FrescoImageView pic2V;
	@BindView(R.id.pic3)
	FrescoImageView pic3V;
	@BindView(R.id.pic_box)
	LinearLayout picBoxV;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;

	@BindView(R.id.video_play)
	ImageView videoPlay;

	@BindView(R.id.video_play_1)
	ImageView videoPlay1;
	@BindView(R.id.video_play_2)
	ImageView videoPlay2;
	@BindView(R.id.video_play_3)
	ImageView videoPlay3;
	/**
	 * Size in pixels of each of the three row thumbnails, computed once in setPic.
	 */
	int width;
	int height;
	Context contextV;
	MagBaseActivity activity;

	/**
	 * Index j here matches index j in videoPlays, so each thumbnail has its own play badge.
	 */
	FrescoImageView[] picVs;

	ImageView[] videoPlays;

	public FroumDataViewStyleNormal(Context context) {
		super(context);
		this.contextV = context;
		activity = (MagBaseActivity) context;
		// titleV and the picture fields are used right after setView, so setView must have bound
		// them; moving those lines above it would hit null fields.
		setView(LayoutInflater.from(context).inflate(
				R.layout.forum_content_item, null));
		titleV.setMaxLines(5);
		setPic();
		picVs = new FrescoImageView[] { pic1V, pic2V, pic3V };
		videoPlays = new ImageView[] { videoPlay1, videoPlay2, videoPlay3 };
	}

	public void setPic() {
		// Three equal columns after a 30dp margin, with a 95:68 aspect ratio; at a 1080px display
		// and 3x density, (1080 - 90) / 3 = 330 wide and 330 / 95 * 68 = 236 high after
		// truncation.
		width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
		height = (int) (width / 95.0f * 68);
		layoutPic(pic1V, width, height);
		layoutPic(pic2V, width, height);
		layoutPic(pic3V, width, height);
		bigPicV.setControllerListener(new GifsControllerListener(bigPicV,
				context));
		pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
		pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
		pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
	}

	public void layoutPic(FrescoImageView view, int width, int height) {
		// Changes the params the view already has from its parent in the inflated layout, so the
		// view must have them.
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		view.setWidthAndHeight(width, height);
		view.setLayoutParams(layoutParams);
	}

	@Override
	public void bindView(ForumDataItem data) {
		List<ForumDataItem.PicsData> picDatas = data.getPics();
		if (!TextUtils.isEmpty(data.getDes())) {
			contentV.setMovementMethod(ShowApplaudsDataView.CustomMovementMethod.getInstance());
			contentV.setText(TextFaceUtil.parseFaceLink(data.getDes()));
			contentV.setVisibility(View.VISIBLE);
		} else {
			contentV.setVisibility(View.GONE);
		}
		// An empty click count falls back to a fixed zero-count label after the user name.
		clickV.setText(TextUtils.isEmpty(data.getClick()) ? data.getUserName()
				+ " " + "0阅读" : data.getUserName() + " " + data.getClick());
		timeV.setText(data.getLastpost());
		headV.setVisibility(View.GONE);
		// Clears all three slots first, so nothing from a previous bind stays visible; INVISIBLE
		// keeps each slot's space in the row.
		for (int j = 0; j < 3; j++) {
			picVs[j].setVisibility(View.INVISIBLE);
			videoPlays[j].setVisibility(View.GONE);
		}
		titleV.setText(data.getTitleSpannable());
		if (picDatas == null || picDatas.size() == 0) {
			bigPicV.setVisibility(View.GONE);
			videoPlay.setVisibility(View.GONE);
			picBoxV.setVisibility(View.GONE);
		} else {
			// Caps the slots at three, so five pictures still show only the first three.
			int limit = 3;
			if (picDatas.size() > 3) {
				limit = 3;
			} else {
				limit = picDatas.size();
			}

			for (int j = 0; j < limit; j++) {
				// one or two pictures use the single large image showing the first, three use the row
				if (limit == 1 || limit == 2) {
					picBoxV.setVisibility(View.GONE);
					bigPicV.setVisibility(View.VISIBLE);

					if (TextUtils.isEmpty(picDatas.get(0).getVideoUrl())) {
						videoPlay.setVisibility(View.GONE);
					} else {
						videoPlay.setVisibility(View.VISIBLE);
					}

					bigPicV.loadView(picDatas.get(0).getTburl(), R.color.image_def);
					picBoxV.setVisibility(View.GONE);
				} else {
					bigPicV.setVisibility(View.GONE);
					videoPlay.setVisibility(View.GONE);
					picBoxV.setVisibility(View.VISIBLE);
					picVs[j].setVisibility(View.VISIBLE);

					// tburl is shown as the thumbnail; a non-empty videoUrl only turns on the play
					// badge.
					picVs[j].loadView(picDatas.get(j).getTburl(), R.color.image_def);

					if (TextUtils.isEmpty(picDatas.get(j).getVideoUrl())) {
						videoPlays[j].setVisibility(View.GONE);
					} else {
						videoPlays[j].setVisibility(View.VISIBLE);
					}
				}
			}
		}

	}

	@OnClick({ R.id.content, R.id.thread_item_layout, R.id.pic_box,
			R.id.pic, R.id.pic1, R.id.pic2, R.id.pic3 })
	public void click(View v) {
		// Clicks can come before any data is bound.
		if (getData() == null) {
			return;
		}
		BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
		UrlScheme.toUrl(context, getData().getLink());
	}

}
