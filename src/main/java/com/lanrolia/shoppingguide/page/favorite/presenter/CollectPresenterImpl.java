/*
 * Drives the favourites page. init wires the list, adapter, buttons and floating-button listener,
 * and loadData checks login and then fetches the user's favourites. Load and delete replies both
 * pass through finishLoad, which drops them if the page is gone, and then showGoods, which updates
 * the two counts, the adapter, the header boxes and the listener's total. Manage mode shows the
 * selection bars and row checkboxes; tick and row clicks change the adapter's checked ids, and
 * syncChecks mirrors them in the two header boxes. init must run before loadData or delete,
 * because both use the adapter and listener it sets up.
 */
package com.lanrolia.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.favorite.CollectView;
import com.lanrolia.shoppingguide.page.favorite.adapter.CollectGoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏页 P：登录检查、收藏列表与数量、管理模式勾选、删除
 */
public class CollectPresenterImpl implements CollectPresenter {
    /**
     * The list and delete calls both reply with the remaining favourites in this shape, so one
     * type serves both.
     */
    private static final Type LIST_TYPE = new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
    }.getType();
    private final CollectView view;
    private CollectGoodsListAdapter adapter;
    private boolean manage;
    /**
     * Created in init; showGoods writes its total, so showGoods cannot run before init.
     */
    private GoodsListScrollListener floatBtn;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        final RecyclerView list = view.getGoodsListView();
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = view.getAdapter();
        // Row clicks rerun syncChecks so the header boxes stay in step with the rows.
        adapter.setOnCheckChanged(this::syncChecks);
        list.setAdapter(adapter);
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        // Retry uses the first-entry type, so the loading panel shows again.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
        view.getCollectManageLayout().setOnClickListener(v -> setManage(!manage));
        // The box has already flipped its own state when the click arrives, so isChecked gives the
        // state the user now wants.
        view.getCheckboxCollectAll().setOnClickListener(v -> tick((CheckBox) v, false));
        view.getCheckboxCollectInvalid().setOnClickListener(v -> tick((CheckBox) v, true));
        view.getCollectDeleteLayout().setOnClickListener(v -> delete());
        // Starts outside manage mode: selection bars hidden and the label showing the manage text.
        setManage(false);
        // 浮动按钮：与列表同在一个父布局中
        View parent = (View) view.getSwipeToLoadLayout().getParent();
        // The refresh layout must share a parent with the floating-button views, and the app bar
        // must sit one level above that parent.
        floatBtn = new GoodsListScrollListener(list, parent.findViewById(R.id.relative_float_btn),
                parent.findViewById(R.id.linear_float_btn_num), parent.findViewById(R.id.tv_float_btn_num_current),
                parent.findViewById(R.id.tv_float_btn_num_total), parent.findViewById(R.id.linear_float_btn_to_top),
                ((View) parent.getParent()).findViewById(R.id.appbar_collect), null);
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // Returns quietly when there is no host or the page has been destroyed.
        if (activity == null || view.getGoodsListView() == null) {
            return;
        }
        // 未登录：显示去登录
        if (!LoginChecker.isLogin(activity)) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            // After logout, empties the list and sets both counts to 0.
            showGoods(Collections.<NormGoodsBean>emptyList());
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        // Only 70002 shows the loading panel; any other type, such as a 70001 refresh, relies on
        // the refresh indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        // Favourites are fetched by user name; login was checked just above.
        params.put("user", LoginChecker.getUserName(activity));
        ApiClient.get("api/user/favorites", params, LIST_TYPE, new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                // finishLoad stops loading and refreshing; false means the page is gone and
                // nothing else is touched.
                if (finishLoad()) {
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    showGoods(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (finishLoad()) {
                    // The list keeps its last contents and only the error panel appears.
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 结束加载状态；视图已销毁时返回 false
     */
    private boolean finishLoad() {
        if (view.getGoodsListView() == null) {
            return false;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        return true;
    }

    private void showGoods(List<NormGoodsBean> goods) {
        // Counts the rows with valid == 0. For example, five goods with two invalid show 5 and 2.
        int invalid = 0;
        for (NormGoodsBean bean : goods) {
            invalid += bean.getValid() == 0 ? 1 : 0;
        }
        view.getCollectAllNumView().setText(String.valueOf(goods.size()));
        view.getCollectInvalidNumView().setText(String.valueOf(invalid));
        adapter.setData(goods);
        // setData cleared the selection, so both header boxes end up unchecked.
        syncChecks();
        // Passes the new row count to the scroll listener.
        floatBtn.total = goods.size();
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(manage ? R.string.collect_manage_done : R.string.collect_manage);
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCheckboxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Switching modes clears the adapter's selection, so syncChecks then shows both header
        // boxes unchecked.
        adapter.setManage(manage);
        syncChecks();
    }

    private void tick(CheckBox box, boolean invalidOnly) {
        adapter.check(box.isChecked(), invalidOnly);
        syncChecks();
    }

    /**
     * 顶部两个勾选框跟随各行的勾选状态
     */
    private void syncChecks() {
        // isAllChecked is false for an empty scope, so when there are no invalid goods, ticking
        // the invalid box changes nothing and this resets it to unchecked.
        view.getCheckboxCollectAll().setChecked(adapter.isAllChecked(false));
        view.getCheckboxCollectInvalid().setChecked(adapter.isAllChecked(true));
    }

    /**
     * 在服务端删除勾选的收藏，显示服务端返回的剩余收藏
     */
    private void delete() {
        final Activity activity = view.getHostActivity();
        // With nothing checked, no request is sent; the user only sees a toast.
        if (adapter.getCheckedIds().isEmpty()) {
            Toast.makeText(activity, R.string.collect_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user", LoginChecker.getUserName(activity));
        // Ids are joined with commas in set order; for example, {"12","7"} may become "12,7".
        params.put("ids", TextUtils.join(",", adapter.getCheckedIds()));
        ApiClient.post("api/user/favorites/delete", params, LIST_TYPE, new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                // The reply replaces the list with what remains, and setData clears the selection
                // as a result.
                if (finishLoad()) {
                    showGoods(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list and selection stay as they were, so the user can retry.
                Toast.makeText(activity, R.string.collect_delete_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
