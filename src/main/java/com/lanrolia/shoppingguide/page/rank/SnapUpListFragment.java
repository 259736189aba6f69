/*
 * Shows one category's list in a vertical recycler view, with loading handed to a
 * SnapUpListPresenterImpl that is built with this fragment as its SnapUpListView. onCreateView
 * binds the views, inflateContentView reads the category id, and initView sets up the list, marks
 * the fragment prepared and runs the first lazyLoad. The float-button views come from
 * SnapUpNewActivity's static fields, not from this fragment's layout.
 */
package com.lanrolia.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.lanrolia.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanrolia.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.lanrolia.shoppingguide.util.PageStatUtil;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.lanrolia.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {

    /**
     * Set by ButterKnife.bind in onCreateView and reset to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Stays -1 until inflateContentView reads "cid" from the bundle.
     */
    private int categoryId = -1;
    /**
     * Assigned in initPresenter; lazyLoad and onRefresh use it with no null check.
     */
    private SnapUpListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private int pageIndex = 0;
    /**
     * Static, so it is shared by every instance and holds whatever the last instance to run onResume or
     * onPause wrote.
     */
    public static int sFragmentActive = 0;

    /**
     * The "cid" key must match the one inflateContentView reads. putSerializable stores a boxed Integer,
     * which Bundle.getInt can read back.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cid", cid);
        SnapUpListFragment snapUpListFragment = new SnapUpListFragment();
        snapUpListFragment.setArguments(bundle);
        return snapUpListFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        sFragmentActive = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        sFragmentActive = 1;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {

        }

    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        // Both flags must be true; isPrepared is set only in initView, after the recycler view is
        // configured, so calls made before that do nothing.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported first and is overwritten in the else branch.
            presenter.updatePosition(1);
            // While the list has no adapter, the presenter is initialised and loadData(70004) is
            // called, provided the static BaseFragment.activity is set; once an adapter exists,
            // only the first visible item position is passed on, which is RecyclerView.NO_POSITION
            // (-1) when no item is shown.
            if (recyclerGoodsList.getAdapter() == null) {
                if (BaseFragment.activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);
        // layoutManager must exist before lazyLoad runs, since lazyLoad's else branch reads it;
        // getLayoutManager returns null until this line.
        layoutManager = new LinearLayoutManager(BaseFragment.activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        isPrepared = true;
        lazyLoad();
        // The listener is registered after the first lazyLoad and refresh is then switched off, so
        // a pull gesture does not reach onRefresh until refresh is enabled again.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);

    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds all eight @Bind fields against the view returned by the base class; the layout
        // must contain every bound id, or binding fails.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These float-button getters return the views SnapUpNewActivity stored in static fields,
        // which are null before its onCreate and after its onDestroy.
        return SnapUpNewActivity.getFloatBtnLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return SnapUpNewActivity.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return SnapUpNewActivity.getTotalNumView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            LogUtil.debug("SnapUpListFragment_onVisible---->" + this.categoryId);
        }
        // The page is tracked on every visible call, even when isPrepared is false.
        PageStatUtil.trackPage(getContext(), "榜单");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the static activity held by BaseFragment, not getActivity().
        return BaseFragment.activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // getArguments() is non-null only when the fragment was built with arguments, as
        // newInstance does; if "cid" is absent, getInt returns 0.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so the view getters below
        // return null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Makes the same loadData call as lazyLoad, but with 70001 instead of 70004.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return SnapUpNewActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return SnapUpNewActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
