/*
 * Presenter contract for the in-site search tab: setup, tag sections, history reload and
 * searching.
 */
package com.lanrolia.shoppingguide.page.search.presenter;

import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    // 设置搜索框、相关词与清空历史
    void init();

    // 热词、分类与历史标签
    void loadData();

    // 重新读取搜索历史
    void refresh();

    void search(Goods_Search_Hot_New entity);
}
