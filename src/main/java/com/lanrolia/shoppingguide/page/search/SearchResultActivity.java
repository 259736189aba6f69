/*
 * Shows goods matching the keyword passed in the intent. initView reads the keyword and the list
 * view, initData fetches up to 100 goods in one request and lists each as title and price, and the
 * reload button calls initData again.
 */
package com.lanrolia.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果：标题含关键词的商品，没有时显示空布局
 */
public class SearchResultActivity extends BaseActivity {
    public static final String EXTRA_KEYWORD = "keyword";
    private String keyword;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // BaseActivity runs initView before initData, so the keyword is set when the request is
        // built.
        keyword = mIntent.getStringExtra(EXTRA_KEYWORD);
        ((TextView) findViewById(R.id.tv_search_result_keyword)).setText(keyword);
        listView = findViewById(R.id.list_search_result);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // Only one request is made, with no page parameter.
        params.put("size", "100");
        ApiClient.get("api/goods/list", params, new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                List<String> items = new ArrayList<>();
                for (NormGoodsBean goods : result.getData()) {
                    // Two spaces and a yuan sign separate title from price; for example, title Cup
                    // and price 9.9 give "Cup  ¥9.9".
                    items.add(goods.getTitle() + "  ¥" + goods.getPrice());
                }
                listView.setAdapter(new ArrayAdapter<>(SearchResultActivity.this, android.R.layout.simple_list_item_1, items));
                // Hiding the error layout lets a successful reload clear an earlier failure.
                findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
                findViewById(R.id.relative_empty_base).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // The previous adapter, if any, stays in place.
                findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back row and the reload button are registered, so any other click is a reload.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else {
            initData();
        }
    }
}
