/*
 * Shows the editor page as a pull-to-refresh web view with a progress bar and an error-reload
 * area, and hands all loading to a presenter through the IndexEditorSayView getters.
 * inflateContentView inflates the layout and stores the web view in a static field. initView then
 * sets the title, registers the refresh listener and asks the presenter for cached data and then
 * fresh data. Page start and end events are reported to two statistics services and resume or
 * pause the web view. onDestroyView unbinds the annotated widgets and clears the static web view.
 */
package com.lanrolia.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenter;
import com.lanrolia.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenterImpl;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanrolia.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
		IndexEditorSayView {
	/**
	 * Static, so every instance shares one presenter and the latest initPresenter call replaces
	 * it.
	 */
	private static IndexEditorSayPresenter presenter;
	/**
	 * Static like presenter, so all instances share one web view: whichever inflateContentView ran
	 * last sets it, and any instance's onDestroyView clears it.
	 */
	static AdvancedWebView webView;
	@Bind(R.id.index_editor_tv_title) TextView tvWebTitle;
	@Bind(R.id.progress_webview_editor_say) ProgressBar progressBarWeb;
	@Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
	// 错误提示
	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;

	/**
	 * Puts the given value into the argument bundle under the key "tag"; arguments set this way
	 * are kept by the framework when the fragment is recreated.
	 */
	public static IndexEditorSayFragment newInstance(String index) {
		Bundle args = new Bundle();
		args.putString("tag", index);
		IndexEditorSayFragment fragment = new IndexEditorSayFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	@Override
	public void initPresenter() {
		presenter = new IndexEditorSayPresenterImpl(this);
	}

	@Override
	protected void lazyLoad() {
		if (isVisibleToUser && !isPrepared) {
		}
	}

	@Override
	protected void onPageStart() {
		super.onPageStart();
		StatService.onPageStart(activity.getApplicationContext(), "小编说");
		StatAgent.onPageStart(getClass().getSimpleName() + "_小编说");
		// webView is assigned only in inflateContentView, so it can still be null when the page starts
		// before inflation.
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	protected void onPageEnd() {
		super.onPageEnd();
		// Exceptions from the statistics calls or from pausing the web view are caught and logged
		// instead of thrown.
		try {
			StatService.onPageEnd(activity, "小编说");
			StatAgent.onPageEnd();
			if (webView != null) {
				webView.onPause();
			}
		} catch (Exception exception) {
			LogUtil.error("IndexPersonalFragment-->" + exception.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		tvWebTitle.setText("小编说");
		// SwipeToLoadLayout设置下拉刷新监听
		mSwipeToLoadLayout.setOnRefreshListener(this);
		// Depends on initPresenter having run first, since presenter is null until then; the cache
		// is requested before loadData.
		presenter.loadCache();
		presenter.loadData();
	}

	@Override
	public Activity getHostActivity() {
		return activity;
	}

	@Override
	protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
		webView = rootView.findViewById(R.id.swipe_target);
		// Set before lazyLoad so the check sees the view as created.
		isPrepared = true;
		lazyLoad();
	}

	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public AdvancedWebView getWebView() {
		return webView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind clears only the @Bind fields, so the static webView is dropped by hand
		ButterKnife.unbind(this);
		webView = null;
	}

	@Override
	public void onRefresh() {
		// Called by the SwipeToLoadLayout on a pull-down, after initView registered this fragment
		// as its listener.
		presenter.refresh();
	}

	@Override
	public ProgressBar getProgressBar() {
		return progressBarWeb;
	}

	@Override
	public Button getReloadButton() {
		return btnErrorReload;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
