/*
 * Shows or hides a prompt row according to its Boolean data. Its "more" button first makes the
 * user log in through UserApi, then calls the listener set by the host, if any.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

public class UserHintLoginDataView extends DataView<Boolean> {

  private MoreClickListener moreClickListener;

  public UserHintLoginDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.item_user_hint_login, null));
  }

  @Override
  public void bindView(Boolean data) {
    // The whole root view is hidden for false, so the row takes no space in the list.
    getRootView().setVisibility(data ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.more)
  public void moreClick() {
    // The context must be an Activity for this cast. The listener runs only from the login
    // callback, not directly on the click.
    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
      @Override
      public void onLogin() {
        if (moreClickListener != null) {
          moreClickListener.onClick();
        }
      }
    });
  }

  /**
   * This can be set or replaced at any time, because moreClick reads it only when the login
   * callback runs.
   */
  public void setMoreClickListener(MoreClickListener moreClickListener) {
    this.moreClickListener = moreClickListener;
  }

  public interface MoreClickListener{
    void onClick();
  }
}
