package com.lanrolia.shoppingguide.page.rank.presenter;

/**
 * 榜单页：加载榜单分类，建立 Tab 与分页
 */
public interface SnapUpActivityPresenter {
    void init();
}
