/*
 * Wires the views of a SearchPeopleActivity layout into the activity's fields and routes their
 * events to its methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view in source and stores it in the target's field where one exists. It also keeps
 * every view it attaches a listener to in a private field, so unbind can detach the text watcher
 * and click listeners later. unbind works once per binding: it clears target at the end, so a
 * second call throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPeopleActivity_ViewBinding<T extends SearchPeopleActivity> implements Unbinder {
  protected T target;

  private View view2131231345;

  /**
   * Kept next to the edit view it is attached to, so unbind removes exactly the watcher instance
   * that was added.
   */
  private TextWatcher view2131231345TextWatcher;

  private View view2131231344;

  private View view2131232172;

  private View view2131231472;

  @UiThread
  public SearchPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names both
    // the field and the method so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.friend_search_edit, "field 'friendSearchEdit' and method 'onTextChanged'");
    target.friendSearchEdit = Utils.castView(view, R.id.friend_search_edit, "field 'friendSearchEdit'", EditText.class);
    view2131231345 = view;
    // Only onTextChanged forwards, and it passes no arguments, so the target has to read
    // friendSearchEdit itself to get the current text.
    view2131231345TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231345TextWatcher);
    view = Utils.findRequiredView(source, R.id.friend_search_cancel, "field 'friendSearchCancel' and method 'onSearchClick'");
    target.friendSearchCancel = Utils.castView(view, R.id.friend_search_cancel, "field 'friendSearchCancel'", TextView.class);
    view2131231344 = view;
    // Clicks reach the target through doClick of ButterKnife's DebouncingOnClickListener rather
    // than through onClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MagListView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, onClear receives the clicked view.
        target.onClear(p0);
      }
    });
    // The back icon has no field on the target; only its click is bound, so the private field is
    // the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onCancelClick'");
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.friendSearchEdit = null;
    target.friendSearchCancel = null;
    target.searchListView = null;
    target.listEmptyText = null;
    target.listviewEmpty = null;
    target.searchClearV = null;

    ((TextView) view2131231345).removeTextChangedListener(view2131231345TextWatcher);
    view2131231345TextWatcher = null;
    view2131231345 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131232172.setOnClickListener(null);
    view2131232172 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;

    this.target = null;
  }
}
