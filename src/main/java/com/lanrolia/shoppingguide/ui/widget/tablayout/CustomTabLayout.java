package com.lanrolia.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * Scrollable row of text tabs, one per page title of a ViewPager. The selected tab is highlighted
 * and scrolled near the middle (moved by scrollOffset px).
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private float selectedSp = 15, normalSp = 14;
    private int scrollOffset;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    // 按适配器的标题重建标签
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tv.setText(title == null ? "" : title);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setPadding(pad, 0, pad, 0);
            tv.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = getTitleView(i);
            boolean selected = i == position;
            tv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_theme : R.color.color_big_title));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSp : normalSp);
        }
        // 布局完成后再滚动
        post(() -> {
            TextView tv = getTitleView(position);
            if (tv != null) {
                smoothScrollTo(tv.getLeft() + tv.getWidth() / 2 - getWidth() / 2 + scrollOffset, 0);
            }
        });
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedSp = selectedSp;
        this.normalSp = normalSp;
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTitleView(int index) {
        return (TextView) tabs.getChildAt(index);
    }
}
