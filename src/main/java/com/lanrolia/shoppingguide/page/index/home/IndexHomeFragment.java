/*
 * Hosts the home page, which holds a pager of category pages, a tab strip, a drop-down grid (the
 * "today pop") for jumping to a category, search and footprint entries, an error/reload area, a
 * draggable float ad and a float button with a page counter. Views looked up in inflateContentView
 * go into static fields, so static helpers such as reloadAll, refreshTodayClassify, handleBackKey
 * and the float button getters can reach them from other classes without holding a fragment. The
 * @Bind fields are set in onCreateView and cleared in onDestroyView. Data loading goes through a
 * static TodayClassifyPresenter created in initPresenter. toggleTodayPop drives the pop's
 * animations and the deployState flag.
 */
package com.lanrolia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.common.prefs.TabIdStore;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.ui.widget.DragFloatView;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.MyGridView;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.lanrolia.shoppingguide.util.tool.DensityUtils;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * 首页
 */
public class IndexHomeFragment extends BaseChildFragment implements IndexHomeView, View.OnClickListener {
    //首页今日子页面
    public static HackyViewPager viewPager;
    //返回顶部
    private static LinearLayout linearFloatToTop;
    //悬浮
    private static RelativeLayout relativeFloatBtn;
    /**
     * These views are static and set in inflateContentView, so the static helpers always act on the most
     * recently created view of this fragment. They are not cleared when the view is destroyed.
     */
    private static View viewCutLine;
    /**
     * This is the root of the drop-down category grid. Its isShown() state, not deployState,
     * decides whether toggleTodayPop(false) and handleBackKey act.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    /**
     * Reloaded on every open or close. toggleTodayPop calls reset() on the previous instance
     * first, so the deploy click loads one before the first toggle.
     */
    private static Animation animDeploy;
    /**
     * Holds whichever grid animation ran last. After a close it is the dismiss animation, and its
     * listener hides the pop when it ends.
     */
    private static Animation animPopShow;
    private static Animation animPopDismiss;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Becomes 1 in toggleTodayPop(true), and returns to 0 only when a close actually runs, that
     * is, when the pop was on screen.
     */
    private static int deployState;//0：折叠，1：展开
    private static LinearLayout linearTitleTodayNew;
    /**
     * Static, so the static helpers use the presenter of the most recently created fragment. It is
     * null until initPresenter runs on some instance.
     */
    private static TodayClassifyPresenter presenter;
    //设置悬浮按钮下部的（当前页-总页数）
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    /**
     * This is true only after refreshTodayClassify ran with an inflated pop and a push flag. It is
     * reset to false in onDestroyView().
     */
    public static boolean isTodayPopShowing = false;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Found inside the indicator layout that initView inflates into tab; it is null before that.
     */
    private CustomTabLayout tabLayout;
    private VisibilityListener visibilityListener;

    /**
     * 设置悬浮按钮上下堵塞线
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    /**
     * 获取悬浮按钮的主布局
     */
    public static RelativeLayout getFloatBtnLayout() {
        // Like the other static getters, this returns null until inflateContentView has run once.
        return relativeFloatBtn;
    }

    /**
     * 获取悬浮按钮下方（当前页总页数）布局
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    /**
     * 获取悬浮框当前页
     */
    public static TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    /**
     * 设置悬浮框的总页数
     */
    public static TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    /**
     * 获取返回顶部布局
     */
    public static LinearLayout getFloatToTopLayout() {
        return linearFloatToTop;
    }

    @Override
    public FragmentManager provideFragmentManager() {
        // Fragments added through the child manager are nested in this fragment and follow its
        // lifecycle.
        return getChildFragmentManager();
    }

    public static void refreshTodayGoods() {
        // Requires initPresenter to have run, because presenter is static and starts out null.
        presenter.loadTodayGoods();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 刷新全部接口数据
     */
    public static void reloadAll() {
        // Reloads tabs, today goods and extra data through the shared presenter. The float ad
        // setup from initView is not repeated here.
        presenter.loadClassifyTabs();
        presenter.loadTodayGoods();
        presenter.loadTodayGoods();
        presenter.loadExtraData();
    }

    /**
     * 推送进入时切换到对应的今日分类
     */
    public static void refreshTodayClassify() {
        // The flag is true only when the pop view exists and the activity was opened from a push.
        // Otherwise nothing below runs and the flag stays false.
        isTodayPopShowing = layoutTodayPop != null && IndexActivity.isFromPush;
        if (isTodayPopShowing) {
            //收起今日 pop
            toggleTodayPop(false);
            //获取所有的分类ID，判断转换到哪个分类ID
            // Reads the list that is shared statically through TodayClassifyPresenter.
            List<Today_Classify> todayClassifyList = TodayClassifyPresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Keeps the last index whose cid equals the stored current cid. With no match or an
            // empty list, page 0 is used. For example, cids 5, 9 and 12 with "9" stored give page
            // 1.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cidCurrent = TabIdStore.getCurrentCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Concatenating with "" turns the cid into text, so it can be compared with
                    // the String from TabIdStore.
                    if (("" + todayClassifyList.get(i).getCid()).equals(cidCurrent)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            //切换到对应的分类页面
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the pop first so the grid does not stay open over the new page. The page change is
     * animated.
     */
    private void switchToPage(int index) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(index, true);
    }

    /**
     * 返回键判断
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key with the pop hidden, which lets the caller handle
        // back normally. Back with the pop on screen closes it and consumes the key, and every
        // other key returns true. This needs layoutTodayPop to be set.
        boolean backIsOverride = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断主页折叠页是否打开
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                backIsOverride = false;
            }
        }
        return backIsOverride;
    }

    private void setupTodayGrid() {
        // The grid is rebuilt through the presenter each time the pop opens, and the click
        // listener is set again. A cell's position is used directly as the pager index.
        presenter.initPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                //设置今日 pop 收起时悬浮按钮隐藏
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        // Records the search tap, then closes the pop before the presenter opens search.
        StatAgent.onEvent(activity,
                "linear_click_index_to_search",
                "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    private void onFootClick() {
        StatAgent.onEvent(activity,
                "linear_click_index_to_foot",
                "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Arguments set through setArguments survive fragment re-creation, unlike constructor
     * parameters.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Overwrites the static presenter, so creating another instance redirects every static
        // helper to it.
        presenter = new TodayClassifyPresenter(this);
    }

    /**
     * Left empty; the first loads start from initView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page start is always reported here, while onInvisible reports the page end only once
        // isPrepared is true.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");
        PageStatUtil.trackPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and binding runs on the view it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this bind, and are null again after unbind in onDestroyView().
        ButterKnife.bind(this, rootView);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {
        // Passing tab as parent with attachToRoot false gives the indicator tab's layout params.
        // addView then attaches it, so the custom tab can be found inside tab. This method needs
        // the @Bind fields, the inflateContentView lookups and the presenter to be set already.
        View tabIndicator = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(tabIndicator);
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtils.dp2px(28.0));
        presenter.loadClassifyTabs();
        presenter.loadTodayGoods();
        presenter.loadExtraData();
        presenter.initFloatAd();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        //默认收起
        deployState = 0;
        // Both the close view and a tap on the pop's own background close the pop.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading here makes sure animDeploy is non-null when toggleTodayPop calls reset()
                // on it. toggleTodayPop then starts its own fresh rotation.
                animDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(animDeploy);
                // deployState picks the direction. 0 rebuilds the grid and opens the pop, and 1
                // closes it and makes the pager unfocusable.
                if (deployState == 0) {
                    setupTodayGrid();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener replaces any single listener set before, unlike
        // addOnPageChangeListener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 belongs to the pick entry, so its label gets one colour on page 0 and the
                // other colour on any other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll to its start, then moves to page 0 with the pop
                // closed.
                tabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before initView, which uses viewPager, layoutTodayPop, viewPopClose,
        // imgTodayDeploy and the grid looked up here. Each new inflation overwrites the static
        // fields.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        //首页分页功能
        viewPager = rootView.findViewById(R.id.viewpager);
        layoutTodayPop = rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public Activity provideActivity() {
        return activity;
    }

    @Override
    public MyGridView getTodayDeployGrid() {
        return gridTodayDeployPop;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on every @Bind field is null again.
        ButterKnife.unbind(this);
        // The stored cid becomes "-1", so refreshTodayClassify matches a page only if a cid prints
        // as -1, and falls back to page 0 otherwise.
        TabIdStore.setCurrentCid("-1");
        //解除今日上新页面的标识符
        isTodayPopShowing = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onClick(View v) {
        // Only the search and footprint title entries use this fragment as their click listener,
        // and any other id falls through.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * An open always runs. A close runs only when the pop is on screen, so closing a hidden pop
     * leaves deployState and the animations untouched.
     */
    private static void toggleTodayPop(boolean show) {
        // Opening rotates the arrow 0 to 180, shows the pop and its label, plays the show
        // animation, sets deployState to 1 and hides the float button.
        if (show) {
            animDeploy.reset();
            animDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(animDeploy);
            layoutTodayPop.setVisibility(View.VISIBLE);
            animPopShow = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(animPopShow);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
            //展开时隐藏悬浮按钮
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {
            // Closing rotates the arrow 180 to 360, then plays the dismiss animation on the grid.
            animDeploy.reset();
            animDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(animDeploy);
            animPopShow = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(animPopShow);
            animPopDismiss = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
            // The label hides when the dismiss starts, and the pop hides only when it ends.
            animPopShow.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Because the pop stays visible until here, isShown() remains true during the
                    // dismiss, and a second close in that window plays again.
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            deployState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Told true from onVisible and false from onInvisible, and only called when a listener is set.
     */
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }
}
