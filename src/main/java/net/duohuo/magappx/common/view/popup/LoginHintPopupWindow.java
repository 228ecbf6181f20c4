/*
 * Presents a full-width popup asking the user to log in; tapping the open button starts the login
 * flow, closes the popup and finishes the host activity. The activity passed to the constructor is
 * kept so it can both start the login and be finished.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class LoginHintPopupWindow extends PopupWindow {

    @BindView(R.id.box)
    View boxV;

    Activity mContext;



    public LoginHintPopupWindow(Activity mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.login_hint_pop_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = mContext;
        setFocusable(true);

    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    @OnClick(R.id.open)
    public void openAndCloseClick(View view) {
        UrlSchemeProxy.login(mContext)
                .go();
        dismiss();
        // Finishing the activity comes after dismiss, so the popup is gone before its host closes.
        mContext.finish();
    }


}
