/*
 * Contract for a category goods page: set up, react to being shown, and load either the first or
 * the next page.
 */
package com.lanrolia.shoppingguide.page.index.home.classify;

/**
 * 分类商品页：按排序加载、加载更多
 */
public interface HomeClassifyPresenter {
    void init();

    /**
     * 页面可见：接管悬浮按钮，首次可见时加载
     */
    void onShow();

    void loadGoods(boolean more);
}
