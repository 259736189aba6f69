/*
 * Contract for the editor page presenter: show the last page, fetch a fresh address, refresh.
 */
package com.lanrolia.shoppingguide.page.index.editor.presenter;

public interface IndexEditorSayPresenter {
    // 显示上次加载的页面
    void loadCache();

    // 向服务端请求页面地址并加载
    void loadData();

    // 下拉刷新
    void refresh();
}
