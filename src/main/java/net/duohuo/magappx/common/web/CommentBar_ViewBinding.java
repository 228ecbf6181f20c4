/*
 * Attaches CommentBar to its layout by looking up each required view in the source view and
 * storing it in the matching field. Clickable views get debouncing listeners that call the bar's
 * handlers, and the hint string is read from resources. The page label and page icon share
 * selectPage, while icon_share and comment_view have listeners but no fields. unbind nulls the
 * fields, removes every listener it set, and can run only once.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentBar_ViewBinding<T extends CommentBar> implements Unbinder {
	protected T target;

	private View view2131231116;

	private View view2131232217;

	private View view2131231485;

	private View view2131231099;

	private View view2131231890;

	private View view2131231889;

	private View view2131230832;

	@UiThread
	public CommentBar_ViewBinding(final T target, View source) {
		this.target = target;
		View view;
		// A view that is both a field and a click target is looked up once, cast into the field,
		// and kept in a view field so unbind can clear its listener.
		view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onComment'");
		target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
		view2131231099 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onComment();
			}
		});
		view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'selectPage'");
		target.page = Utils.castView(view, R.id.page, "field 'page'", TextView.class);
		view2131231889 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.selectPage();
			}
		});
		// Both page and page_icon open the same page selector.
		view = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon' and method 'selectPage'");
		target.pageIcon = Utils.castView(view, R.id.page_icon, "field 'pageIcon'", ImageView.class);
		view2131231890 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.selectPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIcon' and method 'onApplauds'");
		target.applaudsIcon = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIcon'", ImageView.class);
		view2131230832 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onApplauds();
			}
		});
		view = Utils.findRequiredView(source, R.id.share_icon, "field 'iconShare' and method 'onShare'");
		target.iconShare = Utils.castView(view, R.id.share_icon, "field 'iconShare'", ImageView.class);
		view2131232217 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onShare();
			}
		});
		// These three are fields only, with no click handling.
		target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LinearLayout.class);
		target.commentNumberV = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumberV'", TextView.class);
		target.zanNumberV = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'zanNumberV'", TextView.class);
		// share is reached from icon_share, a view separate from share_icon, which calls onShare
		// instead.
		view = Utils.findRequiredView(source, R.id.icon_share, "method 'share'");
		view2131231485 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.share();
			}
		});
		view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
		view2131231116 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.commentClick();
			}
		});
		// contentHint is set here during binding, which is why CommentBar's constructor can use it
		// right after binding.
		target.contentHint = source.getResources().getString(R.string.content_bottom_comment);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.comment = null;
		target.page = null;
		target.pageIcon = null;
		target.applaudsIcon = null;
		target.iconShare = null;
		target.commentBar = null;
		target.commentNumberV = null;
		target.zanNumberV = null;
		// Each listener is removed before its reference is dropped, so the views no longer call
		// into the bar.
		view2131231099.setOnClickListener(null);
		view2131231099 = null;
		view2131231889.setOnClickListener(null);
		view2131231889 = null;
		view2131231890.setOnClickListener(null);
		view2131231890 = null;
		view2131230832.setOnClickListener(null);
		view2131230832 = null;
		view2131232217.setOnClickListener(null);
		view2131232217 = null;
		view2131231485.setOnClickListener(null);
		view2131231485 = null;
		view2131231116.setOnClickListener(null);
		view2131231116 = null;
		this.target = null;
	}
}
