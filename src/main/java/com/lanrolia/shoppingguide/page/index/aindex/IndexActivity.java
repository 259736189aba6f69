/*
 * Hosts the six main tabs in one ViewPager and keeps the bottom tab labels in step with the
 * current page. Tab clicks use the index stored as each child's tag to jump without animation, and
 * page changes recolour the labels. A push intent, either at start through initData or later
 * through onNewIntent, stores the target category in TabIdStore and sets isFromPush. On a new
 * intent the pager also returns to the home tab and asks it to refresh. The back key goes to the
 * current tab first and closes the activity when the tab does not handle it.
 */
package com.lanrolia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.common.prefs.TabIdStore;
import com.lanrolia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.lanrolia.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.lanrolia.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lanrolia.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;

/**
 * 首页：底部六个 Tab（首页、9块9、咚咚抢、小编说、收藏、我的）
 */
public class IndexActivity extends BaseActivity {
    /**
     * 推送进入的 Intent 额外字段，cid 为要切换到的今日分类
     */
    public static final String EXTRA_FROM_PUSH = "from_push";
    /**
     * Read as a String by handlePush and stored as the current category id.
     */
    public static final String EXTRA_CID = "cid";
    /**
     * This class only ever sets it to true, so after one push handlePush keeps returning true for
     * the rest of the process.
     */
    public static boolean isFromPush = false;
    HackyViewPager viewPager;
    LinearLayout linearTabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewpager_index);
        linearTabs = findViewById(R.id.linear_index_tabs);
        // The array order fixes the positions the back-key switch relies on: 0 home, 1 nine, 2
        // ddq, 3 editor, 4 collect, 5 personal.
        final Fragment[] fragments = {IndexHomeFragment.newInstance("tab_today"),
                IndexNineNewFragment.newInstance("tab_nine"), IndexDdqNewFragment.newInstance("tab_ddq"),
                IndexEditorSayFragment.newInstance("tab_editor"), IndexCollectFragment.newInstance("tab_collect"),
                IndexPersonalFragment.newInstance("tab_personal")};
        // 六个页面一次建好，切换 Tab 时只改变可见状态
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the first label directly, because the listener does not fire for the initial
        // page.
        selectTab(0);
    }

    @Override
    protected void initData() {
        // 冷启动：分类加载完成后首页按 isFromPush 切换
        handlePush(mIntent);
    }

    @Override
    protected void initListener() {
        // Child i gets tag i and maps to page i, so the tab row must list the pages in the same
        // order.
        for (int i = 0; i < linearTabs.getChildCount(); i++) {
            linearTabs.getChildAt(i).setTag(i);
            linearTabs.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // false skips the slide animation; onPageSelected still recolours the labels when the page
        // changes.
        viewPager.setCurrentItem((Integer) v.getTag(), false);
    }

    private void selectTab(int position) {
        // Casts each child to TextView, so the tab row may hold only TextViews.
        for (int i = 0; i < linearTabs.getChildCount(); i++) {
            ((TextView) linearTabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.color_theme : R.color.color_big_title));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the push rather than the launch intent.
        setIntent(intent);
        if (handlePush(intent)) {
            viewPager.setCurrentItem(0, false); // 推送的分类在首页
            // Lets the home tab reload its categories and switch to the stored cid.
            IndexHomeFragment.refreshTodayClassify();
        }
    }

    /**
     * 推送进入：记下要切换到的分类，返回是否来自推送
     */
    private boolean handlePush(Intent intent) {
        // Without the push extra nothing is stored, and the current isFromPush value is returned
        // unchanged.
        if (intent.getBooleanExtra(EXTRA_FROM_PUSH, false)) {
            TabIdStore.setCurrentCid(intent.getStringExtra(EXTRA_CID));
            isFromPush = true;
        }
        return isFromPush;
    }

    /**
     * 返回键交给当前 Tab 处理，Tab 不处理时退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean handled;
        // Positions 3 and 4 have no handler, so back on those tabs finishes the activity at once.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                // The result is treated like handleBackKey: true keeps the activity open.
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        if (!handled) {
            finish();
        }
        // Always reports the key as consumed, so the default back handling does not run on top of
        // finish.
        return true;
    }
}
