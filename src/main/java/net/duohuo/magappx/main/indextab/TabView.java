/*
 * Wraps one tab of a tab bar: it binds the tab's icon, label and unread-badge views, styles them
 * from a TabConfig as icon plus text, icon only or text only, and swaps icon and label colour
 * between focused and normal states. A click on the tab's root view is forwarded to the registered
 * OnTabClickListener together with this TabView. setIconAndText records the two icon ids that
 * setChecked later switches between, so it should run before setChecked. getFragment creates the
 * tab's fragment once, on first request, and caches it.
 */
package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import net.duohuo.core.R;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.web.WebTabFragment;

public class TabView implements View.OnClickListener {
    public enum TAB_STYLE {
        ICON_TEXT,
        ICON,
        TEXT;

        /**
         * Maps the numeric style code: 1 gives ICON_TEXT, 2 gives ICON, 3 gives TEXT, and any
         * other value (for example 0 or 7) also falls back to TEXT.
         */
        public static TAB_STYLE getStyle(int style) {
            switch (style) {
                case 1:
                    return ICON_TEXT;
                case 2:
                    return ICON;
                case 3:
                    return TEXT;
                default:
                    return TEXT;
            }
        }

    }

    public boolean needLogin = false;

    public interface OnTabClickListener {
        void onTabClick(TabView view);
    }

    /**
     * Drawable ids for the focused and normal icon, recorded by setIconAndText and read by
     * setChecked; both stay 0 until setIconAndText runs.
     */
    int icon_f;
    int icon_n;
    /**
     * ARGB text colours parsed in the constructor: link comes from the focused colour string and
     * grey_light from the normal one.
     */
    int link;
    @Nullable
    int grey_light;

    /**
     * Optional binding: if the tab layout lacks this id, ButterKnife leaves the field null instead
     * of failing.
     */
    @Nullable
    @BindView(net.duohuo.magapp.R.id.msg_icon)
    ImageView msgIconV;

    @BindView(R.id.icon)
    ImageView iconV;
    @BindView(R.id.text)
    TextView textV;


    @Nullable
    @BindView(net.duohuo.magapp.R.id.msg_count)
    TextView msgCount;

    Class<? extends TabFragment> clazz;
    public int position;

    /**
     * Free-form extras for the tab; getFragment reads only the "webType" key, and only when the
     * fragment is a WebTabFragment.
     */
    private HashMap<String, String> extraMap = new HashMap<>();

    public void setExtraInfor(String key, String value) {
        extraMap.put(key, value);
    }

    /**
     * Positive counts show the number, capped at "99+" (150 shows "99+", 7 shows "7"), and hide
     * the new-message dot. -10 shows an empty badge, and zero or any other negative value hides
     * the badge.
     */
    public void setUnReadCount(final int msgNum) {
        if (msgNum > 0) {
            msgCount.setVisibility(View.VISIBLE);
            msgIconV.setVisibility(View.GONE);
            if (msgNum > 99) {
                msgCount.setText("99+");
            } else {
                msgCount.setText(msgNum + "");
            }
        } else if (msgNum == -10) {
            msgCount.setVisibility(View.VISIBLE);
            msgCount.setText("");
        } else {
            msgCount.setVisibility(View.GONE);
        }

    }


    /**
     * Shows the normal icon right away and keeps both ids so that setChecked can swap them.
     */
    public void setIconAndText(final int iconId, final int focusIconid, final String text) {
        this.icon_n = iconId;
        this.icon_f = focusIconid;
        iconV.setImageResource(iconId);
        textV.setText(text);
    }

    public void setNewMsgIcon(boolean show) {
        msgIconV.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void setMsgCountBg(int res) {
        if (msgCount != null) {
            msgCount.setBackgroundResource(res);
        }
    }


    public void setMsgCountSize(int size) {
        if (msgCount != null) {
            msgCount.setTextSize(size);
        }
    }

    View view;

    ViewGroup frameLayout;

    TabFragment tabFragment;

    /**
     * The fragment is built by reflection through its no-argument constructor and then cached, so
     * later calls ignore their position argument and return the same instance. If instantiation
     * throws, the exception is swallowed, null is returned and the next call tries again.
     */
    public TabFragment getFragment(int position) {
        if (this.tabFragment == null) {
            try {
                this.tabFragment = clazz.newInstance();
                // The second getArguments call returns the bundle set here, so a WebTabFragment
                // ends up with "webType" and "position" in one bundle.
                if (tabFragment instanceof WebTabFragment) {
                    Bundle bundle = tabFragment.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("webType", extraMap.get("webType"));
                    tabFragment.setArguments(bundle);
                }
                Bundle bundle = tabFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("position", position);
                tabFragment.setArguments(bundle);
            } catch (Exception e) {
            }
        }

        return this.tabFragment;
    }

    OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * ButterKnife must bind before anything else because the rest of the constructor uses iconV
     * and textV. Color.parseColor throws IllegalArgumentException if a config colour string is
     * malformed.
     */
    public TabView(View view, Class<? extends TabFragment> clazz, TabConfig tabConfig, int position) {
        this.view = view;
        this.clazz = clazz;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        this.position = position;
        link = Color.parseColor(tabConfig.getTab_text_color_f());
        grey_light = Color.parseColor(tabConfig.getTab_text_color_n());
        // Tabs start in the unchecked colour; setChecked switches it later.
        textV.setTextColor(grey_light);
        switch (TAB_STYLE.getStyle(tabConfig.getTab_style())) {
            case ICON_TEXT:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.VISIBLE);
                break;
            case ICON:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.GONE);

                // Icon-only tabs grow the icon to a 30dp square, converted to pixels for the
                // current screen density.
                ViewGroup.LayoutParams layoutParams = iconV.getLayoutParams();
                layoutParams.width = IUtil.dip2px(Ioc.getApplicationContext(), 30);
                layoutParams.height = IUtil.dip2px(Ioc.getApplicationContext(), 30);
                iconV.setLayoutParams(layoutParams);
                break;
            case TEXT:
                iconV.setVisibility(View.GONE);
                textV.setVisibility(View.VISIBLE);
                textV.setTextSize(16);
                // Margins are cleared only when the parent layout's params support margins;
                // otherwise the params are left alone.
                if (textV.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) textV.getLayoutParams();
                    mlp.setMargins(0, 0, 0, 0);
                    textV.setLayoutParams(mlp);
                }
                textV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }


    }

    @Override
    public void onClick(View v) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(this);
        }
    }

    /**
     * The style comes from the shared TabConfig instance, not the config passed to the
     * constructor. Only the views that style shows are toggled, so a view the style hides stays
     * hidden.
     */
    public void setItemVisible(int visibility) {
        switch (TAB_STYLE.getStyle(TabConfig.getInstance().getTab_style())) {
            case ICON_TEXT:
                iconV.setVisibility(visibility);
                textV.setVisibility(visibility);
                break;
            case ICON:
                iconV.setVisibility(visibility);
                break;
            case TEXT:
                textV.setVisibility(visibility);
                break;
        }
    }


    /**
     * Checked tabs show the focused icon and focused colour; unchecked tabs show the normal pair.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            iconV.setImageResource(icon_f);
            textV.setTextColor(link);
        } else {
            iconV.setImageResource(icon_n);
            textV.setTextColor(grey_light);
        }
    }


}
