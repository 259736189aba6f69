/*
 * Accessors the 9.9 page gives its presenter and NineGoodsFragment: the pager and tab strip for
 * category pages, the navigation list, the loading and error-reload layouts with their button, the
 * pull-to-refresh layout, the host activity and the child fragment manager.
 */
package com.lanrolia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9 页面
 */
public interface IndexNineView {
    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
