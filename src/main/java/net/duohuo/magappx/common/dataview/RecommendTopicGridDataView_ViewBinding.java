/*
 * Connects a RecommendTopicGridDataView to its layout through ButterKnife. topic1 to topic3 each
 * get a debounced listener that forwards the clicked view to topicClick, and topic_more forwards
 * to topicMoreClick. The three topic text views and three cover images are stored in the target's
 * arrays in id order. unbind clears those arrays, removes all four listeners and drops the target;
 * a second unbind throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendTopicGridDataView_ViewBinding<T extends RecommendTopicGridDataView> implements
		Unbinder {
	protected T target;

	/**
	 * Each of these four fields keeps a view that received a listener, so unbind can remove it
	 * later.
	 */
	private View view2131232438;

	private View view2131232440;

	private View view2131232442;

	private View view2131232451;

	@UiThread
	public RecommendTopicGridDataView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The clicked view p0 is passed through so topicClick can read the link from that view's
		// own tag. These same three views also become the topicVs entries below.
		view = Utils.findRequiredView(source, R.id.topic1, "method 'topicClick'");
		view2131232438 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.topicClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.topic2, "method 'topicClick'");
		view2131232440 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.topicClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.topic3, "method 'topicClick'");
		view2131232442 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.topicClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.topic_more, "method 'topicMoreClick'");
		view2131232451 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.topicMoreClick();
			}
		});
		// Index i in topicVs and topicImgVs belongs to the same topic slot. bindView relies on
		// this when it fills both arrays with one loop index.
		target.topicVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topicVs'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topicVs'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topicVs'", TextView.class));
		target.topicImgVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.topic1_img, "field 'topicImgVs'", FrescoImageView.class),
			Utils.findRequiredViewAsType(source, R.id.topic2_img, "field 'topicImgVs'", FrescoImageView.class),
			Utils.findRequiredViewAsType(source, R.id.topic3_img, "field 'topicImgVs'", FrescoImageView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a repeated call, since target is null after the first unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.topicVs = null;
		target.topicImgVs = null;

		view2131232438.setOnClickListener(null);
		view2131232438 = null;
		view2131232440.setOnClickListener(null);
		view2131232440 = null;
		view2131232442.setOnClickListener(null);
		view2131232442 = null;
		view2131232451.setOnClickListener(null);
		view2131232451 = null;

		this.target = null;
	}
}
