/*
 * Builds the ranking screen's category tabs. init shows an optional title from the launching
 * intent and requests the category list. On success it installs a pager adapter with one
 * SnapUpListFragment per category, keyed by its cid and titled by its name. A failed request shows
 * the error layout, whose reload button runs init again, so each retry repeats the whole setup.
 */
package com.lanrolia.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.rank.SnapUpActivityView;
import com.lanrolia.shoppingguide.page.rank.SnapUpListFragment;
import com.lanrolia.shoppingguide.ui.activity.base.BaseActivity;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.List;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {
    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final BaseActivity activity = view.getBaseActivity();
        String title = activity.getIntent().getStringExtra("intent_title");
        // Without the intent_title extra, the layout's own title text stays.
        if (title != null) {
            ((TextView) activity.findViewById(R.id.tv_snap_up_new_title)).setText(title);
        }
        final View error = activity.findViewById(R.id.linear_snap_up_error);
        error.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry re-runs the full setup, registering this listener again and, on success,
                // replacing the pager adapter.
                init();
            }
        });
        ApiClient.get("api/rank/category", null, new TypeToken<ApiResponse<List<Today_Classify>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<Today_Classify>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Today_Classify>> result) {
                // The adapter closes over this response's list, so the page count and titles stay
                // fixed until another successful load sets a new adapter.
                final List<Today_Classify> list = result.getData();
                error.setVisibility(View.GONE);
                view.getViewPager().setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // FragmentPagerAdapter calls getItem only for pages its fragment manager
                        // doesn't hold yet; for example, 5 categories give positions 0 to 4, each
                        // mapped to that category's cid.
                        return SnapUpListFragment.newInstance(list.get(position).getCid());
                    }

                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return list.get(position).getName();
                    }
                });
                // The tab layout is bound after the adapter is set, so it gets a pager that
                // already holds the category pages.
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("rank/category-->" + e);
                error.setVisibility(View.VISIBLE);
            }
        });
    }
}
