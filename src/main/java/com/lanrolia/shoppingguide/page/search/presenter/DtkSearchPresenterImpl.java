/*
 * Drives the in-site search tab. init wires the input box, the related-word list and the
 * clear-history row. loadData fills the hot and category tag sections from two requests and the
 * history section from the local database. Each tag or related-word click ends in
 * view.searchKeyword. Typing requests related words for the trimmed text, and the searched field,
 * together with a check against the current input, keeps stale or already-searched results from
 * showing.
 */
package com.lanrolia.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.search.DtkSearchView;
import com.lanrolia.shoppingguide.page.search.SearchActivity;
import com.lanrolia.shoppingguide.page.search.SearchHistoryDb;
import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;
    // 最近一次搜索的词：输入框显示它时不再请求相关词
    private String searched = "";

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final CleanableEditText edt = view.getEdtSearchKeyword();
        // The hint comes from the keyword extra of the host activity's intent; an empty or missing
        // extra leaves the layout's hint.
        String hint = view.getActivityIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(hint)) {
            edt.setHint(hint);
        }
        view.getLinearRightIconSearch().setOnClickListener(v -> view.searchKeyword(view.getSearchKeyword()));
        edt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.searchKeyword(view.getSearchKeyword());
                // Returning true consumes the search action; other actions keep the default
                // handling.
                return true;
            }
            return false;
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit can send a request, so typing "abc" may send three; onSuccess drops
                // those that no longer match the box.
                loadRelativeWords(s.toString().trim());
            }
        });
        // The list's adapter is built from strings, so the clicked item is the word itself.
        view.getListRelativeSearchWord().setOnItemClickListener(
                (parent, v, position, id) -> view.searchKeyword((String) parent.getItemAtPosition(position)));
        view.getLinearClearHistory().setOnClickListener(v -> {
            SearchHistoryDb.clear(v.getContext());
            // Refreshing right after clearing gives an empty list, which hides the history
            // section.
            refresh();
        });
    }

    @Override
    public void loadData() {
        // Each callback fills only its own section, so the two requests don't depend on each
        // other's order.
        ApiClient.get("api/search/hot", null, new TypeToken<ApiResponse<List<Goods_Search_Hot_New>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Goods_Search_Hot_New>> result) {
                List<String> words = new ArrayList<>();
                for (Goods_Search_Hot_New hot : result.getData()) {
                    words.add(hot.getName());
                }
                showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), words);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("DtkSearchPresenterImpl-->" + e);
                // A failure is shown as an empty list, which hides the hot section.
                showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), Collections.<String>emptyList());
            }
        });
        ApiClient.get("api/search/category", null, new TypeToken<ApiResponse<List<Today_Classify>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<Today_Classify>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Today_Classify>> result) {
                List<String> words = new ArrayList<>();
                for (Today_Classify classify : result.getData()) {
                    words.add(classify.getName());
                }
                showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), words);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("DtkSearchPresenterImpl-->" + e);
                showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), Collections.<String>emptyList());
            }
        });
        // History is read from the local database within this same call.
        refresh();
    }

    @Override
    public void refresh() {
        // A null flow layout means the views are gone, so the database isn't read.
        if (view.getFlowlayoutSearchHistory() == null) {
            return;
        }
        List<String> words = new ArrayList<>();
        for (Goods_Search_Hot_New history : SearchHistoryDb.list(view.getFlowlayoutSearchHistory().getContext())) {
            words.add(history.getName());
        }
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), words);
    }

    @Override
    public void search(Goods_Search_Hot_New entity) {
        // Setting searched first means any related-word response for this word that arrives later
        // gets dropped in onSuccess.
        searched = entity.getName();
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        SearchHistoryDb.search(view.getCurrentActivity(), entity);
    }

    // 输入变化时显示服务端的相关词
    private void loadRelativeWords(final String keyword) {
        // Empty input, or the word just searched, hides the list without sending a request.
        if (keyword.isEmpty() || keyword.equals(searched)) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        ApiClient.get("api/search/related", params, new TypeToken<ApiResponse<List<String>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<String>>>() {
            @Override
            public void onSuccess(ApiResponse<List<String>> result) {
                // The input box is read again at response time, since the user may have kept
                // typing or left the screen.
                CleanableEditText edt = view.getEdtSearchKeyword();
                // 只显示仍与输入框一致的结果
                if (edt == null || !keyword.equals(edt.getText().toString().trim()) || keyword.equals(searched)) {
                    return;
                }
                // The adapter's context comes from the input box, which is known to be non-null
                // here.
                view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(edt.getContext(),
                        android.R.layout.simple_list_item_1, result.getData()));
                // With no related words, the list is hidden rather than shown as an empty box.
                view.getLayoutSearchWordRelative().setVisibility(result.getData().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the related list keeps whatever it showed before.
                LogUtil.error("DtkSearchPresenterImpl-->" + e);
            }
        });
    }

    // 填充标签，没有标签时隐藏整块
    private void showTags(LinearLayout section, TagFlowLayout flowLayout, final List<String> words) {
        if (section == null) {
            return; // 视图已销毁
        }
        // An empty tag list hides the whole section, for example after the history is cleared.
        section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        flowLayout.setOnTagClickListener((v, position, parent) -> {
            // words is the same list the adapter shows, so the position maps straight to the
            // tapped word.
            view.searchKeyword(words.get(position));
            // Returning true marks the tap as handled.
            return true;
        });
    }
}
