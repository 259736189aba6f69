/*
 * Runs a search page whose data setup happens once per fragment instance and whose presenter is
 * refreshed on every resume. The fragment serves as the DtkSearchView for a DtkSearchPresenter
 * created in initPresenter. lazyLoad calls init and then loadData the first time the fragment is
 * both prepared and visible. The getters hand the presenter the bound header, related-word list,
 * hot, category and history widgets, plus the launching activity's intent. searchKeyword fills the
 * header views and passes a Goods_Search_Hot_New entity with act 1 to presenter.search.
 */
package com.lanrolia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanrolia.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.lanrolia.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;
import com.lanrolia.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements
        OnLoadMoreListener, OnItemClickListener, DtkSearchView {

    /**
     * Page name passed to StatAgent.onPageStart on every start.
     */
    private static String logTag = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    // 相关热词列表
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    // 热点推荐标签
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    // 分类推荐标签
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    // 历史搜索标签
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    private DtkSearchPresenter presenter;
    /**
     * Set once lazyLoad has run init and loadData. Nothing resets it, so later visibility changes
     * or a recreated view in the same instance do not load again.
     */
    private boolean dataLoaded = false;

    /**
     * The tag is stored in the arguments Bundle, which the framework keeps when the fragment is
     * recreated.
     */
    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first included, so initPresenter must already have run or
        // presenter is null here.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page statistics end only if the inherited pageStatStarted flag shows they began.
        if (pageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // 可见且视图已初始化时只加载一次
        if (isVisibleToUser && isPrepared && !dataLoaded) {

            // init precedes loadData in this single pass. The flag is set only after both return,
            // so an exception in either leaves it false and a later lazyLoad tries again.
            presenter.init();
            presenter.loadData();

            dataLoaded = true;
        }
    }

    @Override
    protected void initView() {
        // The back area hides the soft keyboard tied to the search field, then finishes the host
        // activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // Marking the view prepared and calling lazyLoad here lets the one-time load happen at
        // once if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    // 页面数据部分
    public String getSearchKeyword() {
        // Returns the trimmed field text, for example "  red  " gives "red". It returns an empty
        // string after unbind has cleared the field.
        if (edtSearchKeyword != null) {
            return ("" + edtSearchKeyword.getText().toString()).trim();
        } else {
            return "";
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public Intent getActivityIntent() {
        // Gives the presenter the launching intent; activity must be non-null when this is called.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    // 生命周期部分
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because the view it returns is the source the
        // ViewBinder searches for ids.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike AllSearchFragment, starting only begins page statistics and does no clipboard
        // check.
        StatAgent.onPageStart(logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, so searchKeyword must not run until the views are
        // bound again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    /**
     * 搜索
     */
    public void searchKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise both header views show the keyword before
        // the presenter searches, which requires the views to be bound.
        if (keyword != null && !keyword.equals("")) {
            if (keyword.length() > 0) {
                Goods_Search_Hot_New entity = new Goods_Search_Hot_New();
                entity.setAct(1);
                entity.setName(keyword);
                entity.setDescribe(keyword);
                edtSearchKeyword.setText(keyword);
                tvSearchKeyword.setText(keyword);
                // Puts the cursor after the last character of the text setText just wrote.
                edtSearchKeyword.setSelection(keyword.length());

                presenter.search(entity);
            }
        }
    }

}
