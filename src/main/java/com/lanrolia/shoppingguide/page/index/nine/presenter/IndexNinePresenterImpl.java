/*
 * Loads the 9.9 page in two chained requests, navigation first and then categories. Only after
 * both succeed does it build one NineGoodsFragment per category, the tab strip, and a navigation
 * list whose items jump to the matching category page. The loading flag blocks overlapping loads.
 * Step turns a failure at either request into the error-reload layout. pages holds the fragments
 * from the last show, and refresh uses it to reload the visible category.
 */
package com.lanrolia.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lanrolia.shoppingguide.page.index.nine.IndexNineView;
import com.lanrolia.shoppingguide.page.index.nine.NineGoodsFragment;
import com.lanrolia.shoppingguide.page.index.nine.bean.NineNavBean;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 9块9：顶部导航（点击打开对应分类页）、分类 Tab 与每个分类一页商品、下拉刷新当前页
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Indexed like the pager: pages.get(i) is the fragment for categories.get(i).
     */
    private final List<NineGoodsFragment> pages = new ArrayList<>();
    /**
     * Kept so that the error button and refresh can call loadData again with the same id.
     */
    private int pageId;
    private boolean loading;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    /**
     * 失败时显示重新加载
     */
    private abstract class Step<T> implements ApiCallback<T> {
        @Override
        public void onError(Throwable e) {
            // Cleared first so that the retry button can start a new load.
            loading = false;
            LogUtil.error("IndexNine-load-->" + e);
            // A null pager is taken as the view being gone, so only the log entry remains.
            if (view.getViewPager() != null) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getBtnErrorReload().setOnClickListener(v -> loadData(pageId));
            }
        }
    }

    @Override
    public void loadData(int pageId) {
        // Stored even when a load is already running, so a retry from that load uses the latest
        // id.
        this.pageId = pageId;
        if (loading) {
            return;
        }
        loading = true;
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        ApiClient.get("api/nine/nav", null, new TypeToken<ApiResponse<List<NineNavBean>>>() {
        }.getType(), new Step<ApiResponse<List<NineNavBean>>>() {
            @Override
            public void onSuccess(final ApiResponse<List<NineNavBean>> nav) {
                // Categories are requested only after navigation succeeds; nav is kept for use
                // once both have arrived.
                ApiClient.get("api/nine/category", null, new TypeToken<ApiResponse<List<Today_Classify>>>() {
                }.getType(), new Step<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Today_Classify>> categories) {
                        // Cleared even when the view is gone, so a later loadData is not blocked.
                        loading = false;
                        if (view.getViewPager() != null) {
                            view.getLinearLoading().setVisibility(View.GONE);
                            show(nav.getData(), categories.getData());
                        }
                    }
                });
            }
        });
    }

    private void show(final List<NineNavBean> nav, final List<Today_Classify> categories) {
        final ViewPager pager = view.getViewPager();
        // Old fragments are dropped so that pages matches the new categories one for one.
        pages.clear();
        for (Today_Classify category : categories) {
            pages.add(NineGoodsFragment.newInstance(String.valueOf(category.getCid())));
        }
        pager.setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Switching category hides the parent's float button.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndexNineNewFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            }
        });
        view.getTabLayout().setViewPager(pager);
        view.getNavigationRecycler().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_nav, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NineNavBean entry = nav.get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                // 打开该导航对应的分类页；没有 9块9 商品的分类没有页
                holder.itemView.setOnClickListener(v -> {
                    // Compares each category cid as a string with the entry's cid, so cid 5
                    // matches "5". An entry with no matching category does nothing when tapped.
                    for (int i = 0; i < categories.size(); i++) {
                        if (String.valueOf(categories.get(i).getCid()).equals(entry.getCid())) {
                            pager.setCurrentItem(i);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return nav.size();
            }
        });
    }

    @Override
    public void refresh() {
        final SwipeToLoadLayout swipe = view.getSwipeToLoadLayout();
        // An empty pages means no successful show yet, so the spinner stops at once and the whole
        // page is loaded again.
        if (pages.isEmpty()) {
            // 分类还没加载成功：重新加载
            swipe.setRefreshing(false);
            loadData(pageId);
            return;
        }
        // Only the visible category reloads its page 1; the spinner stops when that fragment's
        // load ends, whether it succeeds or fails.
        pages.get(view.getViewPager().getCurrentItem()).refresh(() -> swipe.setRefreshing(false));
    }
}
