/*
 * Base fragment for pages inside a ViewPager. onCreate calls initPresenter; onCreateView lets the
 * subclass build rootView, binds it and calls initView. setUserVisibleHint turns visibility
 * changes into onVisible and onInvisible, which run lazyLoad and the page start and end hooks. A
 * static field tracks the host activity across instances.
 */
package com.lanrolia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载基类：可见提示驱动 onVisible / onInvisible，视图就绪后由子类调用 lazyLoad。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 宿主 Activity，静态保存以便子类的静态方法使用；在 onAttach 和 onResume 中设置。
     */
    public static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean pageStatStarted;

    public abstract void initPresenter();

    /**
     * 子类在这里给 rootView 赋值
     */
    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // Runs on every visible hint, so lazyLoad may run many times for one fragment.
        lazyLoad();
        onPageStart();
    }

    protected void onInvisible() {
        onPageEnd();
    }

    protected void onPageStart() {
        // Cleared again when the fragment becomes invisible.
        pageStatStarted = true;
    }

    protected void onPageEnd() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before onCreateView, so initView can use it.
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其他页面返回时，宿主重新指向当前可见的 Activity
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        // Binding uses rootView, so inflateContentView must have assigned it by this point.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With FragmentPagerAdapter, this hint can arrive before onCreateView, when views aren't
        // bound yet.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            // onInvisible 里 isVisibleToUser 仍表示此前是否可见
            onInvisible();
            this.isVisibleToUser = false;
            // Reset so that the next onPageStart sets it again.
            pageStatStarted = false;
        }
    }
}
