/*
 * A base screen that wraps each layout in a navigator bar. setContentView inflates the bar, puts
 * the page into the bar's content area, then binds ButterKnife views and runs Ioc injection. Title
 * changes reach the bar through onTitleChanged once the bar exists. Subclasses also get a toast
 * helper and one reusable progress dialog, and activity results are forwarded to the Umeng share
 * API.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * Base of the app's screens: puts the layout under the navigator bar, then binds views and
 * injects fields.
 */
public class MagBaseActivity extends AppCompatActivity {

    /**
     * This flag is read only inside setContentView, so hasNavigatorBar(false) must be called
     * before that to take effect.
     */
    private boolean hasNavigatorBar = true;

    private boolean swipeBackEnable = true;

    private View rootView;

    private Navigator navigator;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before any content is set, which is why this runs
        // in onCreate ahead of the subclass's setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The navigator shows only the title a screen sets, never the app label.
        setTitle("");
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (hasNavigatorBar) {
            rootView = inflater.inflate(R.layout.mag_navigator_bar, null);
            // The page layout is attached to the bar's navi_content container, so it sits below
            // the bar.
            inflater.inflate(layoutResID, (ViewGroup) rootView.findViewById(R.id.navi_content), true);
            navigator = new Navigator(rootView);
            // This passes on any title set before the bar existed, such as the empty one from
            // onCreate, since onTitleChanged could not reach the bar then.
            navigator.setTitle(getTitle() == null ? "" : getTitle().toString());
        } else {
            // The content frame serves only as the parent for layout params here; attachToRoot is
            // false because super.setContentView adds the view next.
            rootView = inflater.inflate(layoutResID, (ViewGroup) findViewById(android.R.id.content), false);
        }
        super.setContentView(rootView);
        ButterKnife.bind(this);
        Ioc.inject(this, this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (navigator != null) {
            navigator.titleV.setText(title);
        }
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public Activity getActivity() {
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public void hasNavigatorBar(boolean hasNavigatorBar) {
        this.hasNavigatorBar = hasNavigatorBar;
    }

    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }

    public void showProgress(String msg) {
        // One dialog is made lazily and reused, so repeated calls only change its message;
        // touching outside it does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // No dialog opens for a screen that is already closing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share API needs these results to finish share actions that returned from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public class Navigator {

        private final TextView titleV;

        private final TextView backTextV;

        private final TextView actionTextV;

        Navigator(View root) {
            titleV = (TextView) root.findViewById(R.id.navi_title);
            backTextV = (TextView) root.findViewById(R.id.navi_back_text);
            actionTextV = (TextView) root.findViewById(R.id.navi_action_text);
            root.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        public void setTitle(String title) {
            // The title goes through the activity, so getTitle and the bar stay in step through
            // onTitleChanged.
            MagBaseActivity.this.setTitle(title);
        }

        public void setNaviBackTitle(String title) {
            backTextV.setText(title);
        }

        public void setActionText(String text, View.OnClickListener listener) {
            actionTextV.setText(text);
            // The action text appears only once a caller sets it; later calls replace both the
            // text and the listener.
            actionTextV.setVisibility(View.VISIBLE);
            actionTextV.setOnClickListener(listener);
        }
    }
}
