/*
 * Runs a search page that reads the system clipboard when it starts and offers new clipboard text
 * as a search keyword in a confirm dialog. The fragment acts as the AllSearchView for an
 * AllSearchPresenter created in initPresenter. lazyLoad asks that presenter to load data whenever
 * the view is prepared and visible, and the getters hand it the bound header widgets. Both the
 * dialog and searchKeyword turn a keyword into a Goods_Search_Hot_New entity with act 1 and pass
 * it to presenter.search. SearchKeywordCache remembers the last clipboard text handled, so the
 * same text is offered only once.
 */
package com.lanrolia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.data.cache.SearchKeywordCache;
import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanrolia.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.lanrolia.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;
import com.lanrolia.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.lanrolia.shoppingguide.util.system.ClipboardUtils;
import com.lanrolia.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment implements
        OnLoadMoreListener, OnItemClickListener, AllSearchView {

    /**
     * Page name passed to StatAgent.onPageStart each time the fragment starts.
     */
    private static String logTag = AllSearchFragment.class.getSimpleName();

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

    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    private AllSearchPresenter presenter;
    /**
     * Set to true after onStart's clipboard check and back to false in onInvisible; onResume
     * checks the clipboard only while it is true.
     */
    private boolean resumed = false;

    /**
     * The tag goes into the arguments Bundle, which the framework keeps when the fragment is
     * recreated.
     */
    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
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
        // On a normal start, onStart has just checked and set this flag. If that check showed a
        // dialog, the cache now holds the same text, so this second check finds them equal and
        // shows no second dialog.
        if (resumed) {
            checkClipboard();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (pageStatStarted) {
            StatAgent.onPageEnd();
        }
        // Clearing the flag means the next onResume skips its own check unless onStart runs first.
        resumed = false;
    }

    @Override
    protected void lazyLoad() {
        // 可见且视图已初始化时加载数据
        if (isVisibleToUser && isPrepared) {
            // There is no loaded flag here, so loadData runs again on every call while both
            // inherited flags are true.
            presenter.loadData();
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

        // Marking the view prepared and calling lazyLoad here lets data load at once if the
        // fragment is already visible when its views are ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    // 页面数据部分
    public String getSearchKeyword() {
        // Returns the trimmed field text, for example "  red  " gives "red". It returns an empty
        // string once unbind has cleared the field.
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
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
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
        // The check runs before resumed is set, so the onResume that follows this start compares
        // against the cache this call may just have updated.
        checkClipboard();
        resumed = true;
        StatAgent.onPageStart(logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so getSearchKeyword returns an empty string
        // and searchKeyword must not be called until views are bound again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }


    /**
     * 检测粘贴板内容
     */
    private void checkClipboard() {
        String lastClipText = SearchKeywordCache.getLastClipboardText();// 上次的内容
        String clipboardText = ClipboardUtils.getText();// 即将要识别的内容

        // Example with "abc" cached: clipboard "abc" does nothing. Clipboard "xyz" shows the
        // dialog and caches "xyz". Null or empty clipboard text does nothing and leaves "abc"
        // cached.
        if (!(lastClipText.equals(clipboardText))) {
            if (clipboardText != null && !(clipboardText.equals(""))) {
                // 此次粘贴板内容与上次一样则无需弹窗
                showKeywordDialog(clipboardText);

                // 处理过后，赋值上一次，避免重复处理
                SearchKeywordCache.setLastClipboardText(clipboardText);
            }
        }

    }


    /**
     * 显示口令弹窗
     */
    private void showKeywordDialog(final String keyword) {
        String clipboardText = "";
        // Without an activity no dialog is built and the keyword is dropped, even though
        // checkClipboard still caches it afterwards.
        if (activity != null) {
            // The message equals the keyword, so the colour span from indexOf(keyword) covers the
            // whole string; for example, "shoes" is coloured from 0 to 5.
            clipboardText = ("" + keyword + "");

            SpannableString string = new SpannableString(clipboardText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    getResources().getColor(R.color.color_theme));
            string.setSpan(foregroundColorSpan, clipboardText.indexOf(keyword), clipboardText.indexOf(keyword) + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            builder.setMessage(string);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming builds the same entity shape as searchKeyword: act 1, with the
                    // keyword as both name and description. Unlike searchKeyword, it leaves the
                    // header views unchanged.
                    Goods_Search_Hot_New entity = new Goods_Search_Hot_New();
                    entity.setAct(1);
                    entity.setName(keyword);
                    entity.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.search(entity);
                    }
                }
            });

            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 搜索
     */
    public void searchKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise the edit field and the text view both
        // show the keyword, the cursor moves to its end and the presenter searches, so views must
        // be bound when this runs.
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
