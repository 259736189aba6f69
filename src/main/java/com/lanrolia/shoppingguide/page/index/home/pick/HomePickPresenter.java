/*
 * Contract for the pick page: set up, react to being shown, and reload modules and goods.
 */
package com.lanrolia.shoppingguide.page.index.home.pick;

/**
 * 精选页：模块与今日精选商品
 */
public interface HomePickPresenter {
    void init();

    /**
     * 页面可见：接管悬浮按钮，首次可见时加载
     */
    void onShow();

    void refresh();
}
