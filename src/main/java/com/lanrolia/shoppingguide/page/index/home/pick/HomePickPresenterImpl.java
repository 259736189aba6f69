/*
 * Fills the pick page. init makes the header span the full grid row, sets up paging on scroll, and
 * wires the error reload. refresh requests the home modules and page 1 of picked goods
 * independently. showModules rebuilds the header rows above the cut line, and each entry's tap
 * goes through jump to a web page, the rank page, a category tab or a bottom tab. loadGoods pages
 * 20 at a time and keeps a running savings total for the subtitle. State shared across calls:
 * page, saving, loading, and the scroll listener's total.
 */
package com.lanrolia.shoppingguide.page.index.home.pick;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.home.HomeGoodsListView;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;
import com.lanrolia.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.lanrolia.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.lanrolia.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lanrolia.shoppingguide.page.index.home.bean.HomePickGoods;
import com.lanrolia.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.lanrolia.shoppingguide.page.rank.SnapUpNewActivity;
import com.lanrolia.shoppingguide.page.web.WebPageActivity;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.lanrolia.shoppingguide.util.tool.DensityUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePickPresenterImpl implements HomePickPresenter {
    /**
     * Number of goods asked for per request.
     */
    private static final int PAGE_SIZE = 20;
    private final HomeGoodsListView view;
    private GoodsListAdapter adapter;
    private GoodsListScrollListener scroll;
    private int page;
    /**
     * Savings summed over every page loaded since the last first-page load.
     */
    private long saving;
    /**
     * True while a goods request is pending; blocks refresh and paging from overlapping.
     */
    private boolean loading;

    public HomePickPresenterImpl(HomeGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHeaderLayout());
        // 头部占满一行
        view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and takes both columns; each product takes one.
                return position == 0 ? 2 : 1;
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        // No app bar is passed. Reaching the bottom requests the next page through the guard in
        // loadGoods.
        scroll = new GoodsListScrollListener(view.getRecyclerView(), view.getFloatBtnLayout(),
                IndexHomeFragment.getFloatBtnNumLayout(), IndexHomeFragment.getFloatBtnNumCurrent(),
                IndexHomeFragment.getFloatBtnNumTotal(), IndexHomeFragment.getFloatToTopLayout(), null, new Runnable() {
            @Override
            public void run() {
                loadGoods(true);
            }
        });
        // The error layout's button reloads modules and goods together.
        errorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    public void onShow() {
        scroll.bindToTop();
        // Loads only while no goods are shown, for example on first show or after page 1 failed.
        if (adapter.getGoodsCount() == 0) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // The two requests are independent. A module failure is only logged and never shows the
        // error layout.
        loadModules();
        loadGoods(false);
    }

    private View errorLayout() {
        // Found through the swipe layout's parent, so it must sit beside the swipe layout in the
        // page layout.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }

    private void loadModules() {
        ApiClient.get("api/home/modules", null, new TypeToken<ApiResponse<List<HomePageModulesListBean>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<HomePageModulesListBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<HomePageModulesListBean>> result) {
                showModules(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("home/modules-->" + e);
            }
        });
    }

    /**
     * 模块加在头部的分隔线之前：可见的标题行，再一行入口
     */
    private void showModules(List<HomePageModulesListBean> modules) {
        LinearLayout header = view.getHeaderLayout();
        // Clears everything above the cut line, so repeated refreshes replace module rows instead
        // of stacking them.
        while (header.getChildAt(0) != view.getCutLineView()) {
            header.removeViewAt(0);
        }
        // index makes each new view go after the previous one and before the cut line. pad is 8 dp
        // converted to pixels.
        int index = 0, pad = DensityUtils.dp2px(8);
        for (HomePageModulesListBean module : modules) {
            // module_data 与 module_info 可能为空
            if (module.getModule_data() == null) {
                continue;
            }
            HomePageModulesInfoBean info = module.getModule_info();
            // The title row appears only when title_visible is 1. A null subtitle is shown as
            // empty text.
            if (info != null && info.getTitle_visible() == 1) {
                TextView title = new TextView(header.getContext());
                title.setText(info.getTitle() + "  " + (info.getSubtitle() == null ? "" : info.getSubtitle()));
                title.setPadding(pad, pad, pad, 0);
                header.addView(title, index++);
            }
            LinearLayout row = new LinearLayout(header.getContext());
            for (final HomePageModulesDataBean data : module.getModule_data()) {
                TextView item = new TextView(header.getContext());
                item.setText(data.getTitle());
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, pad, 0, pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(data);
                    }
                });
                // Zero width with weight 1 gives every entry an equal share; four entries get a
                // quarter each.
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            header.addView(row, index++);
        }
    }

    /**
     * 模块跳转：网页、榜单页、今日分类、底部 Tab（9块9、咚咚抢、小编说）
     */
    private void jump(HomePageModulesDataBean data) {
        String type = data.getJump_type();
        // Comparing the constant to type handles a null type, which falls to the last branch and
        // does nothing.
        if ("url".equals(type)) {
            WebPageActivity.open(view.getActivity(), data.getJump_value());
        } else if ("rank".equals(type)) {
            Intent intent = new Intent(view.getActivity(), SnapUpNewActivity.class);
            intent.putExtra("intent_title", data.getJump_value());
            view.getActivity().startActivity(intent);
        } else if ("category".equals(type)) {
            for (int i = 0; i < TodayClassifyPresenter.todayClassifyList.size(); i++) {
                // Each cid is compared as a string with jump_value, and the matching list index is
                // used as the pager page. If several match, the last one wins.
                if (("" + TodayClassifyPresenter.todayClassifyList.get(i).getCid()).equals(data.getJump_value())) {
                    IndexHomeFragment.viewPager.setCurrentItem(i);
                }
            }
        } else {
            // "nine" gives 1, "ddq" gives 2 and "editor" gives 3. The index is used as a child of
            // the tab container, and an unknown type gives 0 and is skipped.
            int tab = Arrays.asList("nine", "ddq", "editor").indexOf(type) + 1;
            if (tab > 0) {
                ((ViewGroup) view.getActivity().findViewById(R.id.linear_index_tabs)).getChildAt(tab).performClick();
            }
        }
    }

    private void loadGoods(final boolean more) {
        // Skips while a request is pending, or when paging and every product is already shown.
        // Since total starts at 0, paging before the first success does nothing.
        if (loading || more && adapter.getGoodsCount() >= scroll.total) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        // A refresh asks for page 1. Paging asks for the page after the last one returned.
        params.put("page", "" + (more ? page + 1 : 1));
        params.put("size", "" + PAGE_SIZE);
        ApiClient.get("api/home/pick", params, new TypeToken<ApiResponse<HomePickGoods>>() {
        }.getType(), new ApiCallback<ApiResponse<HomePickGoods>>() {
            @Override
            public void onSuccess(ApiResponse<HomePickGoods> result) {
                loading = false;
                page = result.getPage();
                // Page 1 resets the sum. For example, pages saving 30 then 12 show 42.
                saving = (more ? saving : 0) + result.getData().getSaving();
                scroll.total = result.getTotal();
                view.getSwipeLayout().setRefreshing(false);
                errorLayout().setVisibility(View.GONE);
                // Paging appends; a refresh replaces the goods and keeps the header row.
                adapter.setData(result.getData().getList(), more);
                // The subtitle shows the server's total count with the accumulated savings.
                view.getSubtitleText().setText(view.getSubtitleText().getContext()
                        .getString(R.string.home_pick_saving, result.getTotal(), saving));
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                LogUtil.error("home/pick-->" + e);
                view.getSwipeLayout().setRefreshing(false);
                // A failed next page keeps what is shown. Only a failed first page shows the error
                // layout.
                if (!more) {
                    errorLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
