package com.lanrolia.shoppingguide.page.index.nine.presenter;

/**
 * 9块9
 */
public interface IndexNinePresenter {
    /**
     * 加载导航与分类；pageId 为原接口的页面编号
     */
    void loadData(int pageId);

    /**
     * 下拉刷新当前分类页
     */
    void refresh();
}
