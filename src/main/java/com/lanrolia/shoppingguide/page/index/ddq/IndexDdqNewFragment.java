/*
 * Hosts a tab page and exposes its views to a presenter through the IndexDdqView getters.
 * ButterKnife fills the annotated fields, and inflateContentView stores the float-button,
 * coordinator and app bar views in static fields for static getters. initView records the app bar
 * offset into a static field, marks the fragment prepared and starts lazyLoad. lazyLoad asks the
 * presenter to load data only while the pager has no adapter. Page start and end events go to two
 * stat services under one page name.
 */
package com.lanrolia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.lanrolia.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 咚咚抢
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView  {

    /**
     * Null before binding and again after onDestroyView unbinds them.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
     * These static views are shared by every instance of this fragment. Each inflateContentView call
     * overwrites them, and the static getters return null until the first inflateContentView call.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Holds the last offset reported by the app bar listener in initView. It stays 0 until
     * the first callback.
     */
    public static int verticalOffset = 0;
    /**
     * Created in initPresenter. If lazyLoad reaches loadData while this is still null, the
     * NullPointerException is caught and only logged.
     */
    private IndexDdqPresenter presenter;

    /**
     * Like the other static getters, returns the view from the most recently inflated instance,
     * not necessarily this fragment's own.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }


    /**
     * Looks only at keyCode; event is ignored. KEYCODE_BACK gives false, and any other code, such
     * as KEYCODE_MENU, gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNotBackKey = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isNotBackKey = false;
                break;
        }
        return isNotBackKey;
    }

    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the argument Bundle under the key "tag", which the framework keeps
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and reaches the layouts through the getters
        // below.
        presenter = new IndexDdqPresenterImpl(this);
    }
    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is both visible and prepared. initView sets prepared
        // and calls this again, so the load can start from either side.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            // Once the pager has an adapter, further calls skip loading, so visibility changes do
            // not reload the page while that adapter stays.
            if(viewpager!=null&&viewpager.getAdapter()==null){
                presenter.loadData();
            }

        }catch (Exception e){
            // Exceptions from the check or from loadData are logged and swallowed, so the page
            // keeps whatever state it had.
            LogUtil.debug("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Use the same page name in onPageEnd so start and end events pair up.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(this.getClass().getSimpleName()+"_咚咚抢");
        PageStatUtil.trackPage(this.getContext(), "咚咚抢");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // End events are sent only while pageStatStarted is set, which keeps them paired with the
        // start events above.
        if (pageStatStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates to the base class, which owns the inflate flow.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // appBarLayout must already be assigned by inflateContentView, otherwise this throws a
        // NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The qualifier is needed because the parameter shadows the static field. The
                // value is shared by every instance, and the last callback wins.
                IndexDdqNewFragment.verticalOffset = verticalOffset;
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the base class
        // decides where rootView goes.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // Each lookup returns null if the id is absent from the layout. A null appBarLayout would
        // then break initView.
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        // The base class cleanup runs while the bound views are still set.
        super.onDestroyView();
        // Nulls every @Bind field after super.onDestroyView(), so the view getters below return null from then
        // on.
        ButterKnife.unbind(this);

    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field held by the base class.
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // The child manager scopes any fragments the presenter adds, such as pager pages, to this
        // fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }


    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


}
