/*
 * Connects a RecommendSubjectDataView to its inflated layout through ButterKnife. The constructor
 * looks up each required child of source and stores it in the target's fields: single views, plus
 * two-element arrays for the paired pics, boxes, titles and times. It also attaches debounced
 * click listeners that call the target's allSubjectClick, clickBox1 and clickBox2. unbind reverses
 * all of this by nulling the target's fields, detaching the three listeners and dropping the
 * target, so it can run only once after construction.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendSubjectDataView_ViewBinding<T extends RecommendSubjectDataView> implements
		Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null here to detect a second call and
	 * throw.
	 */
	protected T target;

	/**
	 * This field and the two below hold only the views that got a click listener, so unbind can
	 * remove exactly those listeners.
	 */
	private View view2131230813;

	private View view2131230907;

	private View view2131230908;

	@UiThread
	public RecommendSubjectDataView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.subjectTitleV = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitleV'", TextView.class);
		// all_subject is fetched once and used both for the llAllSubjectV field and for the click
		// listener, so both refer to the same view instance.
		view = Utils.findRequiredView(source, R.id.all_subject, "field 'llAllSubjectV' and method 'allSubjectClick'");
		target.llAllSubjectV = Utils.castView(view, R.id.all_subject, "field 'llAllSubjectV'", LinearLayout.class);
		view2131230813 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.allSubjectClick();
			}
		});
		// box1 gets its click listener here and is looked up again below as boxVs[0]. Both lookups
		// return the same view from source.
		view = Utils.findRequiredView(source, R.id.box1, "method 'clickBox1'");
		view2131230907 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickBox1();
			}
		});
		view = Utils.findRequiredView(source, R.id.box2, "method 'clickBox2'");
		view2131230908 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickBox2();
			}
		});
		// Array order follows the ids, so index 0 holds the first pic, box, title and time, and
		// index 1 holds the second.
		target.picVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class),
			Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class));
		target.boxVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.box1, "field 'boxVs'", LinearLayout.class),
			Utils.findRequiredViewAsType(source, R.id.box2, "field 'boxVs'", LinearLayout.class));
		target.titleVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleVs'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleVs'", TextView.class));
		target.fromVs = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.time1, "field 'fromVs'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.time2, "field 'fromVs'", TextView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated call throws rather than doing nothing, because every field it would clear is
		// already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.subjectTitleV = null;
		target.llAllSubjectV = null;
		target.picVs = null;
		target.boxVs = null;
		target.titleVs = null;
		target.fromVs = null;

		view2131230813.setOnClickListener(null);
		view2131230813 = null;
		view2131230907.setOnClickListener(null);
		view2131230907 = null;
		view2131230908.setOnClickListener(null);
		view2131230908 = null;

		this.target = null;
	}
}
