/*
 * Hosts a tabbed list screen made of a title bar with a back button, a tab strip inflated into the
 * tab frame, and a view pager, and hands the pager and tab layout to SnapUpActivityPresenterImpl
 * through the SnapUpActivityView methods. onCreate stores the pager and the float-button views in
 * static fields, SnapUpListFragment reads them through the static getters, and onDestroy clears
 * them. initView runs presenter.init only after the tab layout has been found.
 */
package com.lanrolia.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.lanrolia.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanrolia.shoppingguide.util.PageStatUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;

    private SnapUpActivityPresenter presenter;
    private String title = "Title";
    private CustomTabLayout tabLayout;

    // Kept static so the list fragments can reach the shared float button views
    public static HackyViewPager viewPager;
    /**
     * These hold the views of whichever instance last ran onCreate, until an onDestroy nulls them.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;

    /**
     * Each static getter returns null before onCreate has stored its view and after onDestroy has
     * cleared it.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumText;
    }

    public static TextView getTotalNumView() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The inflated tab layout must contain custom_smart_text_tab, or tabLayout is null and
        // setTabTextSize throws.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.
                layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // Replaces the "Title" default with the intent extra, which is null when the extra is
        // missing.
        title = mIntent.getStringExtra("intent_title");
        // Called after tabLayout is assigned, so getTabLayout already returns the inflated tab
        // layout during init.
        presenter.init();

        // The activity itself is the listener, so taps land in onClick below.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups find views only if super.onCreate has already set the content view from
        // getLayoutId; otherwise each static field stays null.
        viewPager = findViewById(R.id.viewpager);
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        toTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked on every resume, including returns from another screen.
        PageStatUtil.trackPage(getApplicationContext(), "榜单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics makes getViewPager and the fragments' float-button getters return
        // null from here on.
        viewPager = null;
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        toTopLayout = null;
        floatBtnLayout = null;
    }
}
