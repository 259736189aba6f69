/*
 * Shows a favorites list as a child page of the home screen and leaves loading, listing and
 * selection to a CollectPresenterImpl, which reads and drives the widgets through the CollectView
 * getters this class implements. inflateContentView inflates the layout and builds a fresh
 * adapter, and onCreateView binds the widgets with ButterKnife. initView then marks the page
 * prepared, calls presenter.init and loads with code 70002. After that, becoming visible,
 * pull-to-refresh and resuming while visible each reload with code 70001. The first visible pass
 * also sends a logged-out user to the login screen, and it does this once per instance.
 */
package com.lanrolia.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.favorite.CollectView;
import com.lanrolia.shoppingguide.page.favorite.adapter.CollectGoodsListAdapter;
import com.lanrolia.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.lanrolia.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

/**
 * 功能：首页 - 收藏界面
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //未登录界面
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//商品列表页标题
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//商品列表视图
    /**
     * A new instance is created on every inflateContentView call, so a recreated view gets its own.
     */
    protected CollectGoodsListAdapter adapter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //全部收藏
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    //失效收藏
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    //商品列表管理
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    //删除
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    // 页面标题
    private String title = "Title";
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//商品列表浮动按钮
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    //loading
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    /**
     * Set only in initPresenter. initView, onVisible and onRefresh call it without a null check,
     * so initPresenter must run before any of them.
     */
    private CollectPresenter presenter;
    // 是否询问过登陆
    private boolean loginPrompted = false;

    /**
     * 获取实例
     */
    public static IndexCollectFragment newInstance(String tag) {
        // Passing the tag through setArguments rather than a constructor lets the framework
        // restore the same bundle when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 检测登陆状态
    private void checkLogin() {
        // The check acts only once per fragment instance because loginPrompted becomes true in
        // both branches. Example: on the first onVisible while logged out, UserLoginActivity
        // starts and the flag is set. On later onVisible passes this if is skipped, even if the
        // user left the login screen without signing in.
        if (!loginPrompted) {
            // 未登录跳转登录页面
            if (!LoginChecker.isLogin(getContext())) {
                Intent toLogin = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(toLogin);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    /**
     * The CollectView getters hand the bound widgets to the presenter. Each one returns its field
     * as it stands, so it is null before ButterKnife.bind in onCreateView and again after
     * onDestroyView unbinds.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCheckboxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getCollectInvalidNumView() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, giving the presenter every getter in this class
        // plus getHostActivity.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getCollectAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    protected void lazyLoad() {
        // Acts only when the page is both visible and prepared. initView calls this right after
        // setting isPrepared, so a page that is already visible passes the check during its first
        // setup.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public TextView getCollectAllNumView() {
        return tv_collect_all_num;
    }

    /**
     * 页面可见时
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Acts only once isPrepared is set. Each visible pass reloads with code 70001, the same
        // code pull-to-refresh uses, then checks login and reports the page.
        if (isPrepared) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 检查是否进行登录
            checkLogin();
            // 统计
            PageStatUtil.trackPage(getContext(), title);
        }
    }

    @Override
    public TextView getCollectAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    /**
     * 页面不可见时
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs, and only once the view is prepared; hiding the page neither stops a load nor
        // clears any state.
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @Bind field from the returned view through the ViewBinder,
        // and until then those fields are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {
        // 标记控件已初始化
        isPrepared = true;
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The title replaces its initial value here and is shown in the header. onVisible later
        // passes this same string to PageStatUtil.trackPage.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // init runs before the first load. The isPrepared flag set above must already be true when
        // lazyLoad reads it.
        presenter.init();
        // Code 70002 is sent only from here, on the first entry; every later reload in this class
        // uses 70001.
        presenter.loadData(70002); // 首次进入页面
        // 检测页面状态
        lazyLoad();
    }

    /**
     * layout view 初始化
     */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is only stored in the inherited rootView field, and
        // the fragment framework attaches it to container itself.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        adapter = new CollectGoodsListAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every @Bind field, so presenter callbacks that arrive later
        // get null from the getters.
        ButterKnife.unbind(this);
    }

    /**
     * Called by SwipeToLoadLayout on pull-down once initView has registered this fragment as its
     * refresh listener.
     */
    @Override
    public void onRefresh() {
        // 刷新显示数据
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so presenter code that reaches
        // the activity through this getter must handle null.
        return getActivity();
    }

    /**
     * 功能：页面组件单击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public CollectGoodsListAdapter getAdapter() {
        // Returns the adapter built by the latest inflateContentView, and null before the first
        // inflate.
        return adapter;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are required, so a resume before initView or while the page is hidden does
        // not load, but a return from UserLoginActivity to the visible page does.
        if (isPrepared && isVisibleToUser) {
            // 从登录页返回时重新加载
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }
}
