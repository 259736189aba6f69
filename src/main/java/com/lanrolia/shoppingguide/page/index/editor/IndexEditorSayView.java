/*
 * Declares what the editor page's presenter needs from its view: the host activity, the web view,
 * the progress bar, the pull-to-refresh layout and the error-reload widgets.
 */
package com.lanrolia.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorSayView {
	Activity getHostActivity();

	SwipeToLoadLayout getSwipeToLoadLayout();

	AdvancedWebView getWebView();

	ProgressBar getProgressBar();

	// 获取错误提示
	LinearLayout getErrorReloadLayout();

	// 获取刷新按钮
	Button getReloadButton();
}
