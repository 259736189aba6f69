/*
 * Shows the personal-center tab: it binds its widgets, wires their clicks and scrolling, and hands
 * the rest to an IndexPersonalPresenter that reads and fills those widgets through the
 * IndexPersonalView getters. initView registers the listeners, calls presenter.initView, and only
 * then sets isPrepared and runs lazyLoad, which loads data once. Each time the tab becomes
 * visible, onVisible refreshes through the presenter, starts page statistics and, once per
 * instance, sends a logged-out user to the login screen. onInvisible ends the statistics, and
 * onDestroyView clears the bound fields.
 */
package com.lanrolia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.lanrolia.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.page.personal.setting.UserSettingActivity;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.ui.widget.NotifyingScrollView;
import com.lanrolia.shoppingguide.util.common.LoginChecker;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.lanrolia.shoppingguide.util.TitleBarUtil;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Desc：个人中心Fragment
 */
public class IndexPersonalFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalView {
    /**
     * These fields are package-private so the view binder can assign them directly. Each is null
     * until ButterKnife.bind in onCreateView and null again after onDestroyView.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    /**
     * 个人中心 P
     */
    private IndexPersonalPresenter presenter;

    /**
     * The first checkLogin sets this to true whether or not the user was logged in, and nothing
     * here clears it. So the login screen opens at most once per fragment instance, even if the
     * user comes back still logged out.
     */
    private boolean loginChecked = false;

    /**
     * Set once the presenter has loaded the page, so lazyLoad loads it only once.
     */
    private boolean isDataLoaded = false;

    /**
     * 绑定滑动事件
     */
    private void bindScrollListener() {
        // The listener receives horizontal and vertical positions; only the vertical ones are
        // used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset and oldt the previous one, so TitleBarUtil
                // can compare them and restyle the title bar row as the page scrolls.
                TitleBarUtil.updateTitleBar(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 验证登录
     */
    private void checkLogin() {
        if (!loginChecked) {
            // Only the logged-out branch starts UserLoginActivity; both branches set the flag, so
            // later visits skip the check entirely.
            if (!LoginChecker.isLogin(getContext())) {
                // 未登录
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // getActivity() returns null while the fragment is detached; checkLogin is called
                // only from onVisible, inside its isVisibleToUser check.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 判断按键是否不是回退键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is not read. The result is true for every key code except
        // KEYCODE_BACK, so KEYCODE_MENU, for example, gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 通过newInstance构造器来实例化fragment
     */
    public static IndexPersonalFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        // The message is stored under the "tag" key as a fragment argument, which Android restores
        // when it recreates the fragment, unlike a constructor parameter.
        bundle.putString("tag", msg);
        IndexPersonalFragment contentFragment = new IndexPersonalFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisibleToUser comes from the base class; checking it keeps a resume of a hidden tab
        // from refreshing this page.
        if (isVisibleToUser) {
            // 从登录、设置页返回时刷新登录状态
            presenter.onVisible();
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // initView, lazyLoad and onVisible all call presenter, so this must run before any of
        // them.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared stays false until initView has set up listeners and called
        // presenter.initView, so any earlier call does nothing and the call at the end of initView
        // does the loading.
        if (!isDataLoaded && isPrepared) {
            try {
                presenter.loadData();
                // The flag is set only after loadData returns. If loadData throws, the error is
                // logged, the flag stays false and the next lazyLoad tries again.
                isDataLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // The order is presenter refresh, then statistics start, then checkLogin, which may
            // open the login screen over this tab. The StatService page name must match the one
            // passed to onPageEnd in onInvisible.
            presenter.onVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
            checkLogin();
            // 统计页面
            PageStatUtil.trackPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any failure in the statistics end calls is logged at debug level and swallowed, so
        // hiding the tab cannot crash here.
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bound fields stay null until this bind, which uses the returned content view as the
        // root to search for every id.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Each getter returns a bound field as is, so the result is non-null only between onCreateView
     * and onDestroyView.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initView() {
        // Twelve rows send their clicks to onClick, and each of those ids has a case there; a new
        // clickable row needs both a listener here and a case there.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // presenter.initView and the scroll listener run first; then the flag is set so that
        // lazyLoad passes its check.
        presenter.initView();
        bindScrollListener();
        // The flag must be set before lazyLoad, which checks it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the result is
        // kept in the base class's rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; any presenter callback that calls the
        // getters after this gets null.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View view) {
        // Codes in the 20000 range go to presenter.openPage and codes in the 30000 range go to
        // openTradePage, each passed unchanged; for example, a tap on the favorite row sends
        // 20005. An id with no case does nothing.
        switch (view.getId()) {
            /*设置*/
            case R.id.linear_personal_to_setting:
                openSetting();
                break;
            /*收藏*/
            case R.id.linear_personal_favorite:
                presenter.openPage(20005);
                break;
            /*足迹*/
            case R.id.linear_personal_foot:
                presenter.openPage(20006);
                break;
            /*建议*/
            case R.id.linear_personal_suggestion:
                presenter.openPage(20007);
                break;
            /*客服*/
            case R.id.linear_personal_service:
                presenter.openPage(20008);
                break;
            /*帮助*/
            case R.id.linear_personal_help:
                presenter.openPage(20010);
                break;
            /*分享*/
            case R.id.linear_personal_share:
                presenter.share();
                break;
            /*版本更新旧*/
            case R.id.linear_personal_update_old:
                presenter.updateOld();
                break;
            /*版本更新新*/
            case R.id.linear_personal_update_pro:
                presenter.updatePro();
                break;
            /*关于我们*/
            case R.id.linear_personal_about_us:
                presenter.openPage(20009);
                break;
            /*我的订单*/
            case R.id.linear_to_my_order:
                presenter.openTradePage(30002);
                break;
            /*我的购物车*/
            case R.id.linear_to_my_car:
                presenter.openTradePage(30001);
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    /**
     * 跳转设置界面
     */
    private void openSetting() {
        // Starts the settings screen from the host activity; when the user comes back, onResume
        // calls presenter.onVisible to refresh the page.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }
}
