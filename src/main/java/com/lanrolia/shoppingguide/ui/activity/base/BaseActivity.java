/*
 * Base for screens: onCreate sets the layout, binds views and stores the intent, then calls the
 * four setup hooks in a fixed order.
 */
package com.lanrolia.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity 基类：布局来自 getLayoutId，绑定视图后依次 initPresenter、initView、initData、initListener。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent mIntent;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view, so it follows setContentView.
        ButterKnife.bind(this);
        // The intent is stored before the hooks run, so subclasses can read mIntent in initView
        // and initData.
        mIntent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Empty default for subclasses that register themselves as the click listener.
     */
    @Override
    public void onClick(View v) {
    }
}
