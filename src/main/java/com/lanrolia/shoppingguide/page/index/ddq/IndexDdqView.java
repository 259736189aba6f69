/*
 * Contract the flash-sale page implements for its presenter: error and loading panels, the tab
 * background, the round pager with the FragmentManager its adapter uses, and the indicator. A null
 * view pager tells the presenter the page is gone.
 */
package com.lanrolia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢页面
 */
public interface IndexDdqView {
    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackground();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Given to the round pager's adapter so the round fragments are managed under this page.
     */
    FragmentManager getChildManager();

    RecyclerIndicatorView getRecIndicator();

    LinearLayout getLoadingLayout();
}
