/*
 * Builds a header tab strip from one inflated layout in one of two modes: a two-tab nearby strip,
 * or a strip of up to four labelled filter tabs. A tap changes the text colours and underline
 * visibility and reports the chosen index to an OnTabChangeListener. The screen button reports to
 * an OnScreenListener. tabsAddTo and nearTabsAddTo move a strip out of tabsBox into another
 * container, the reset methods move it back, and isOutParent tells whether tabsBox has moved above
 * its parent's top. bindTab and setTab need the filter constructor, because filterVs is created
 * only there.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;

public class ShowListHeadTab implements View.OnClickListener{

    @BindView(R.id.nearby_dynamic)
    TextView nearbyDynamic;
    @BindView(R.id.nearby_user)
    TextView nearbyUser;

    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;
    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;

    @BindView(R.id.tabs)
    ViewGroup tabsLayout;

    @BindView(R.id.near_tabs)
    ViewGroup nearTabs;

    public ViewGroup tabsBox;

    /**
     * -1 means that no tab has been picked by a tap or by setTab, and bindTab then dims every tab.
     * The filter constructor highlights tab 0 directly, so this value stays -1 until the first tap
     * or setTab.
     */
    private int tab = -1;

    /**
     * Only the length of this array is read, and it serves as the count of filter tabs.
     */
    TextView[] filterVs;

    View[] filterLines;

    OnTabChangeListener onTabChangeListener;

    OnScreenListener onScreenListener;

    public ShowListHeadTab(Context context) {
        // The layout is inflated with no parent, so tabsBox has no layout params until the caller
        // adds it to a container.
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs,null);
        ButterKnife.bind(this, tabsBox);
        tabsLayout.setVisibility(View.GONE);
        nearTabs.setVisibility(View.VISIBLE);
    }

    public ShowListHeadTab(Context context,String... filters) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs,null);
        ButterKnife.bind(this, tabsBox);
        tabsLayout.setVisibility(View.VISIBLE);
        nearTabs.setVisibility(View.GONE);

        // At most four filters are shown. For example, six filters give four tabs and the last two
        // labels are ignored. The loops below expect tabsLayout to start with four tab children.
        filterVs = new TextView[Math.min(filters.length, 4)];
        filterLines = new View[filterVs.length];

        int length=filters.length >4 ? 4 : filters.length;

        // Each pass removes the child just past the kept ones. With children A B C D and 1
        // filter, B, C and D are removed, which leaves A.
        for (int i = 0; i < 4 - length; i++) {
            ViewGroup item = (ViewGroup) tabsLayout.getChildAt(length);
            tabsLayout.removeView(item);
        }

        for (int i = 0; i < length; i++) {
            ViewGroup item = (ViewGroup) tabsLayout.getChildAt(i);
            TextView filterV = (TextView) item.getChildAt(0);
            filterV.setText(filters[i]);
            // The tag stores the tab's position. onClick and bindTab read it back as the tab
            // index.
            filterV.setTag(i);
            filterV.setOnClickListener(this);

        }
        // The first tab is highlighted here without updating the tab field.
        ViewGroup item = (ViewGroup) tabsLayout.getChildAt(0);
        TextView filterV = (TextView) item.getChildAt(0);
        View line= item.getChildAt(1);
        filterV.setTextColor(grey);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Picking the user tab reports index 1, and leftClick reports 0. The colours change even when
     * no listener has been set.
     */
    @OnClick(R.id.nearby_user)
    public void rightClick(){
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        nearbyDynamic.setTextColor(grey_shallow);
        nearbyUser.setTextColor(grey);
        if(onTabChangeListener != null){
            onTabChangeListener.onTabChange(1);
        }
    }

    @OnClick(R.id.nearby_dynamic)
    public void leftClick(){
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        nearbyDynamic.setTextColor(grey);
        nearbyUser.setTextColor(grey_shallow);
        if(onTabChangeListener != null){
            onTabChangeListener.onTabChange(0);
        }
    }

    @OnClick(R.id.screen)
    public void screenClick(){
        if(onScreenListener != null){
            onScreenListener.onScreen();
        }
    }

    public void setVisible(int visible){
        tabsBox.setVisibility(visible);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnScreenListener(OnScreenListener onScreenListener){
        this.onScreenListener = onScreenListener;
    }

    /**
     * Child i is tab i, because the tags equal the positions. The chosen tab gets grey_dark and a
     * visible underline. The other tabs get grey_shallow and INVISIBLE underlines, which keep
     * their space, so the strip's height does not change.
     */
    public void bindTab() {
        for (int i = 0; i < filterVs.length; i++) {
            ViewGroup item = (ViewGroup) tabsLayout.getChildAt(i);
            TextView filterV = (TextView) item.getChildAt(0);
            View line= item.getChildAt(1);
            int index = (int) filterV.getTag();
            if (tab == index) {
                filterV.setTextColor(grey);
                line.setVisibility(View.VISIBLE);
            } else {
                filterV.setTextColor(grey_shallow);
                line.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The listener is notified before tab is stored and bindTab redraws, so during the
        // callback the old tab is still highlighted.
        Integer tag = (Integer) v.getTag();
        if(onTabChangeListener != null){
            onTabChangeListener.onTabChange(tag);
        }

        tab = (int)v.getTag();

        bindTab();
    }

    /**
     * Selects a tab from code without notifying the listener.
     */
    public void setTab(int tab) {
        this.tab = tab;
        bindTab();
    }

    public View getTabs() {
        return tabsLayout;
    }

    public void resetTabs(){
        tabsAddTo(tabsBox);
    }

    /**
     * Does nothing when the strip is already in the container. If the strip has a measured height,
     * the old parent's height is first fixed to that height plus one pixel, so the parent does not
     * collapse when the strip leaves. For example, a 120 px strip leaves its parent at 121 px.
     * Before the first layout the parent keeps its params.
     */
    public void tabsAddTo(ViewGroup container){
        ViewGroup parent = (ViewGroup) tabsLayout.getParent();
        if(container == parent){
            return;
        }

        if(tabsLayout.getHeight() > 0){
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = tabsLayout.getHeight()+ 1;
            parent.setLayoutParams(lp);
        }

        parent.removeView(tabsLayout);

        container.addView(tabsLayout);
    }
    
    public void nearResetTabs(){
        nearTabsAddTo(tabsBox);
    }
    
    /**
     * Same as tabsAddTo, applied to the nearby strip.
     */
    public void nearTabsAddTo(ViewGroup container){
        ViewGroup parent = (ViewGroup) nearTabs.getParent();
        if(container == parent){
            return;
        }

        if(nearTabs.getHeight() > 0){
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = nearTabs.getHeight()+ 1;
            parent.setLayoutParams(lp);
        }

        parent.removeView(nearTabs);

        container.addView(nearTabs);
    }

    public boolean isOutParent(){
        return isOutParent(0);
    }

    public boolean isOutParent(int offset){
        // getBottom is relative to the parent, so with offset 0 this is true once tabsBox's top is
        // at least one pixel above its parent's top. For example, with height 121 and offset 10 it
        // is true once bottom is 130 or less. It is false before the first layout.
        return tabsBox.getHeight() > 0  && getRootView().getBottom() <= tabsBox.getHeight() - 1 + offset;
    }


    public View getRootView(){
        return tabsBox;
    }


    public interface OnTabChangeListener{
        void onTabChange(int index);
    }

    public interface OnScreenListener{
        void onScreen();
    }
}
