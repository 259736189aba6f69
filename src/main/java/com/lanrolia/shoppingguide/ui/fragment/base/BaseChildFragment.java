package com.lanrolia.shoppingguide.ui.fragment.base;

/**
 * 首页各 Tab 的基类
 */
public abstract class BaseChildFragment extends BaseFragment {
}
