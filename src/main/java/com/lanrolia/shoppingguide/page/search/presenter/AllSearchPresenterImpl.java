/*
 * Wires the web-wide search tab. loadData sets an optional hint and routes both the search icon
 * and the keyboard search action through view.searchKeyword; search records the keyword in history
 * and opens the results page.
 */
package com.lanrolia.shoppingguide.page.search.presenter;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanrolia.shoppingguide.page.search.AllSearchView;
import com.lanrolia.shoppingguide.page.search.SearchActivity;
import com.lanrolia.shoppingguide.page.search.SearchHistoryDb;
import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final CleanableEditText edt = view.getEdtSearchKeyword();
        // The hint comes from the host activity's intent, under the keyword extra documented by
        // SearchActivity.
        String hint = view.getCurrentActivity().getIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(hint)) {
            edt.setHint(hint);
        }
        view.getLinearRightIconSearchAll().setOnClickListener(v -> view.searchKeyword(view.getSearchKeyword()));
        edt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.searchKeyword(view.getSearchKeyword());
                // Returning true consumes the search action; other actions get the default
                // handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public void search(Goods_Search_Hot_New entity) {
        SearchHistoryDb.search(view.getCurrentActivity(), entity);
    }
}
