/*
 * Shows a page with a top navigation list, a tab strip, a view pager, loading and error views, a
 * swipe-to-refresh layout and a floating button. IndexNinePresenterImpl loads the data and fills
 * the views, reaching them through the IndexNineView getters this fragment implements.
 * inflateContentView runs first and sets the static layout fields. initView then adds the tabs and
 * listeners and marks the fragment prepared, and lazyLoad loads once the fragment is visible and
 * its pager has no adapter. Several views are static, so all instances share them until
 * onDestroyView clears them.
 */
package com.lanrolia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.lanrolia.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Description:九块九新版
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 滑动刷新控件
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 浮动按钮
     */
    private static RelativeLayout relativeFloatBtn;
    /**
     * 浮动按钮- 出现——进度显示
     */
    private static LinearLayout linearFloatBtnNum;
    /**
     * 浮动按钮- 出现——返回顶部
     */
    private static LinearLayout linearFloatBtnToTop;
    /**
     * 浮动按钮- 进度- 已吸收显示值
     */
    private static TextView tvFloatBtnNumCurrent;
    /**
     * 浮动按钮- 进度- 总数显示值
     */
    private static TextView tvFloatBtnNumTotal;
    /**
     * 主体布局
     */
    public static CoordinatorLayout coordinatorLayout;
    /**
     * 顶部布局
     */
    public static AppBarLayout appBarLayout;
    /**
     * 滑动位移
     */
    public static int verticalOffset = 0;
    /**
     * TabLayout
     */
    private CustomTabLayout tabLayout;

    /**
     * True for every key code except KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Puts tag in the arguments Bundle under the key "tag", and Android keeps fragment arguments
     * when it recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static getters return whatever initView last assigned. They are null before it runs
     * and refer to the most recently initialised instance.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created in initPresenter; null until that runs.
     */
    IndexNinePresenter presenter;

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both use presenter, so it has to exist before either of
        // them runs.
        presenter = new IndexNinePresenterImpl(this);
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared is set at the end of initView and isVisibleToUser
        // comes from the base class, so a call from either side does nothing until the other has
        // happened.
        if (isVisibleToUser && isPrepared) {
            try {
                // This makes the load happen once: after the presenter gives the pager an adapter,
                // later visibility changes do not load again, and refreshing goes through
                // onRefresh instead.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The page name is the class's simple name joined to "九块九" by an underscore, so renaming
        // the class changes the reported name.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatUtil.trackPage(getContext(), "9块9");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // StatAgent.onPageEnd is called only when pageStatStarted is true, so no end is reported
        // without a matching start.
        if (pageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added by hand as a child of
        // indicatorBase, and the findViewById on the next line finds it only after this addView.
        indicatorBase
                .addView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // swipeToLoadLayout is assigned in inflateContentView, so that has to run first. Refresh starts
        // disabled, and only the offset listener below turns it on.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);
        //浮动按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        // The floating-button views are found in rootView, not bound by ButterKnife, and kept in
        // static fields that onDestroyView clears.
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        //监听顶部滑动距离
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The parameter hides the static field of the same name, hence the class-qualified
                // assignment; the static keeps the latest offset for other code to read.
                IndexNineNewFragment.verticalOffset = verticalOffset;
                /**通过偏移量控制下拉刷新是否可以使用*/
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    // AppBarLayout reports 0 when fully expanded and negative values as it
                    // collapses. An offset of 0 lands here and enables refresh, and an offset of
                    // -120 goes to the else branch and disables it.
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared is set only after every view above is in place, so the load in
        // lazyLoad never runs against missing views.
        isPrepared = true;
        // Tries the first load right away; it does anything only if the fragment is already
        // visible.
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by BaseChildFragment.
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and the three static layouts are assigned here, and initView relies on
        // swipeToLoadLayout and appBarLayout being set.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        // Returns this fragment's child FragmentManager, so fragments added through it are nested
        // in this fragment rather than in the activity.
        return getChildFragmentManager();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind clears only the @Bind fields, through the ViewBinder's unbind. The
        // static view fields are dropped by hand.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Hands the refresh to the presenter; the swipe layout fires this only while refresh is
        // enabled, which the offset listener allows at offset 0 or above.
        presenter.refresh();
    }

    /**
     * 获取刷新布局对象
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Returns the static field, so this is null after onDestroyView has run.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
