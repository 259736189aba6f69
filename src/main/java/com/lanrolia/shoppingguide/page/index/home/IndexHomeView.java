/*
 * Lists the views and platform objects the home fragment hands to the code that fills it: the
 * category grid, search text, float ad views, tab strip, pager, error/reload and float close
 * layouts, the activity and a fragment manager. IndexHomeFragment implements every method here.
 */
package com.lanrolia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolia.shoppingguide.ui.widget.DragFloatView;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.MyGridView;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页视图接口
 */
public interface IndexHomeView {
    public MyGridView getTodayDeployGrid();

    public TextView getSearchDescView();

    public ImageView getFloatContentImage();

    public DragFloatView getDragFloatView();

    public View getCutLineIndicator();

    public Activity provideActivity();

    public FragmentManager provideFragmentManager();

    /**
     * IndexHomeFragment returns its static pager, so every instance returns the most recently
     * inflated one.
     */
    public HackyViewPager getViewPager();

    public CustomTabLayout getTabLayout();

    public LinearLayout getErrorReloadLayout();

    public LinearLayout getFloatCloseLayout();
}
