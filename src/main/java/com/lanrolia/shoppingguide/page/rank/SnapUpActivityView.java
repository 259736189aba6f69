/*
 * Exposes the host activity, its view pager and its tab layout to SnapUpActivityPresenterImpl,
 * which SnapUpNewActivity builds with itself.
 */
package com.lanrolia.shoppingguide.page.rank;

import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {


    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
