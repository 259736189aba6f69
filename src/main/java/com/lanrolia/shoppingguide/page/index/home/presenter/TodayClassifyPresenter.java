/*
 * Drives the home screen: it fetches today's categories, puts a local pick entry in front of them,
 * and builds the home pager from the shared static list. It also fills the search hint, the coupon
 * total, the floating ad and the category pop-up grid. todayClassifyList is shared state: the
 * pager adapter and initPopGrid both read it. Until loadClassifyTabs succeeds, the list is empty
 * or still holds the previous result. Each request reports through ApiCallback, and most callbacks
 * first check a view accessor for null; a null result makes the callback skip its UI work.
 */
package com.lanrolia.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.index.home.HomeGoodsListView;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeView;
import com.lanrolia.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.lanrolia.shoppingguide.page.index.home.classify.HomeClassifyFragment;
import com.lanrolia.shoppingguide.page.index.home.pick.HomePickFragment;
import com.lanrolia.shoppingguide.page.search.SearchActivity;
import com.lanrolia.shoppingguide.page.web.WebPageActivity;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页：今日分类 Tab、精选刷新、搜索词与领券数、悬浮广告、分类弹出框
 */
public class TodayClassifyPresenter {
    /**
     * 与首页分页一一对应：位置 0 为精选（cid 0），之后是服务端的今日分类
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeView view;

    public TodayClassifyPresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadClassifyTabs() {
        ApiClient.get("api/category/today", null, new TypeToken<ApiResponse<List<Today_Classify>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<Today_Classify>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Today_Classify>> result) {
                // A null reload layout is taken as the home view being gone, so the result is
                // dropped and todayClassifyList keeps its old value.
                if (view.getErrorReloadLayout() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // The pick entry is built by deserializing a JSON object that holds only a name,
                // so every other field of that entry keeps its default value.
                JsonObject pick = new JsonObject();
                pick.addProperty("name", view.getViewPager().getContext().getString(R.string.home_tab_pick));
                List<Today_Classify> list = new ArrayList<>();
                list.add(new Gson().fromJson(pick, Today_Classify.class));
                list.addAll(result.getData());
                // The adapter below reads the static field on every call, so a later successful
                // load that reassigns it changes what the pager reports. With 5 server categories
                // the pager has 6 pages.
                todayClassifyList = list;
                view.getViewPager().setAdapter(new FragmentPagerAdapter(view.provideFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        Today_Classify c = todayClassifyList.get(position);
                        // Position 0 always gets HomePickFragment. Other positions pass the cid as
                        // a string, so cid 12 becomes "12".
                        return position == 0 ? new HomePickFragment() : HomeClassifyFragment.newInstance("" + c.getCid(), c.getName());
                    }

                    @Override
                    public int getCount() {
                        return todayClassifyList.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return todayClassifyList.get(position).getName();
                    }
                });
                // Bound after setAdapter so the tab strip follows a pager that already has its
                // pages; the first title view is then hidden.
                view.getTabLayout().setViewPager(view.getViewPager());
                // 精选由 linear_tab_pick 表示，分类条中隐藏
                view.getTabLayout().getTitleView(0).setVisibility(View.GONE);
                // When the activity came from a push, the home fragment is asked to refresh the
                // categories once the tabs exist.
                if (IndexActivity.isFromPush) {
                    IndexHomeFragment.refreshTodayClassify();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("loadClassifyTabs-->" + e);
                if (view.getErrorReloadLayout() != null) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // The reload button retries through IndexHomeFragment.reloadAll, not through
                    // this method alone.
                    view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IndexHomeFragment.reloadAll();
                        }
                    });
                }
            }
        });
    }

    /**
     * 精选页重新加载今日商品（精选页未建好时由它自己在可见时加载）
     */
    public void loadTodayGoods() {
        // Only goods-list fragments that already have a view are refreshed; the others are
        // skipped.
        for (Fragment f : view.provideFragmentManager().getFragments()) {
            if (f instanceof HomeGoodsListView && f.getView() != null) {
                ((HomeGoodsListView) f).refreshData();
            }
        }
    }

    /**
     * 搜索框提示词（第一个热词）与领券次数
     */
    public void loadExtraData() {
        ApiClient.get("api/search/hot", null, new TypeToken<ApiResponse<List<Goods_Search_Hot_New>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Goods_Search_Hot_New>> result) {
                // Only the first hot word is shown. An empty list leaves the current hint
                // unchanged.
                if (view.getSearchDescView() != null && !result.getData().isEmpty()) {
                    view.getSearchDescView().setText(result.getData().get(0).getName());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("search/hot-->" + e);
            }
        });
        ApiClient.get("api/coupon/times", null, ResponseGetCouponTimes.class, new ApiCallback<ResponseGetCouponTimes>() {
            @Override
            public void onSuccess(ResponseGetCouponTimes result) {
                // Sums coupon_num over every total_saving entry, so 3 and 7 give 10, and formats
                // that long into home_coupon_times.
                long sum = 0;
                for (ResponseGetCouponTimes.DataBean.TotalSavingBean bean : result.getData().getTotal_saving()) {
                    sum += bean.getCoupon_num();
                }
                if (view.getSearchDescView() != null) {
                    // The counter view is found from the search view's root rather than through
                    // IndexHomeView.
                    TextView tv = view.getSearchDescView().getRootView().findViewById(R.id.tv_home_coupon_times);
                    tv.setText(tv.getContext().getString(R.string.home_coupon_times, sum));
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("coupon/times-->" + e);
            }
        });
    }

    /**
     * 悬浮广告：有图时显示，点击打开它的网址，关闭按钮隐藏
     */
    public void initFloatAd() {
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get("api/home/float", null, new TypeToken<ApiResponse<Map<String, String>>>() {
        }.getType(), new ApiCallback<ApiResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(ApiResponse<Map<String, String>> result) {
                // A missing data map, or a missing or empty image value, keeps the ad hidden.
                String image = result.getData() == null ? null : result.getData().get("image");
                if (view.getDragFloatView() != null && image != null && !image.isEmpty()) {
                    final String url = result.getData().get("url");
                    // The ad always shows a bundled drawable; the image value only decides whether
                    // the ad appears.
                    view.getFloatContentImage().setImageResource(R.drawable.ic_float_ad);
                    // Without a url the click listener is cleared, so tapping the image does
                    // nothing.
                    view.getFloatContentImage().setOnClickListener(url == null ? null : new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebPageActivity.open(v.getContext(), url);
                        }
                    });
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("home/float-->" + e);
            }
        });
    }

    /**
     * 弹出框的分类名，顺序与分页一致
     */
    public void initPopGrid() {
        List<String> names = new ArrayList<>();
        // Names are copied in list order, so grid item i matches pager page i, including the pick
        // entry at 0.
        for (Today_Classify c : todayClassifyList) {
            names.add(c.getName());
        }
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.provideActivity(), R.layout.item_home_pop_grid, names));
    }

    public void toSearch() {
        Activity activity = view.provideActivity();
        Intent intent = new Intent(activity, SearchActivity.class);
        // The current hint text becomes the search keyword, and the search screen opens on tab 0.
        intent.putExtra(SearchActivity.EXTRA_KEYWORD, view.getSearchDescView().getText().toString());
        intent.putExtra(SearchActivity.EXTRA_TAB, 0);
        activity.startActivity(intent);
    }
}
