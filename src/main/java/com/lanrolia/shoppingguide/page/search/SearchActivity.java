/*
 * Search screen that hosts two fragments, in-site search and then web-wide search, in a ViewPager
 * tied to a CustomTabLayout; the tab extra picks the page shown first.
 */
package com.lanrolia.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 搜索页：站内搜索与全网搜索两个 Tab。
 * Intent 额外字段 keyword 为搜索框提示词，tab 为打开的 Tab（0 站内，1 全网）。
 */
public class SearchActivity extends BaseActivity {
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_TAB = "tab";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both fragments are created on every initView. getItem hands out these instances, and
        // FragmentPagerAdapter asks for one only when its fragment manager doesn't already hold
        // that page.
        final Fragment[] fragments = {DtkSearchFragment.newInstance("search_dtk"), AllSearchFragment.newInstance("search_all")};
        // Titles line up by index with the fragments array.
        final CharSequence[] titles = {getText(R.string.search_tab_dtk), getText(R.string.search_tab_all)};
        ViewPager viewPager = findViewById(R.id.viewpager_search);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A missing extra gives 0, the in-site tab; ViewPager clamps out-of-range values into the
        // range 0 to 1.
        viewPager.setCurrentItem(mIntent.getIntExtra(EXTRA_TAB, 0));
        ((CustomTabLayout) findViewById(R.id.tablayout_search)).setViewPager(viewPager);
    }

    /**
     * Required by BaseActivity; all setup for this screen happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
