// Small working replacement for the SwipeToLoadLayout library (not served by a registry)
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * Fills itself with the child swipe_target (no header/footer views). Pulling down at the top
 * refreshes once the drag passes 64dp.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View target;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true, refreshing, dragging;
    private final int touchSlop, threshold;
    private float downX, downY, offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.swipe_target) {
                target = child;
            } else {
                child.setVisibility(GONE); // 头部/尾部不显示
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
    }

    private boolean canRefresh() {
        return refreshEnabled && refreshListener != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // 只拦截竖直方向的拖动
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && dy > 0 && canRefresh()) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                offset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = ev.getY() - downY;
                if (offset < 0 || !canRefresh()) {
                    offset = 0;
                }
                // The target only shifts by half the drag and no header moves with it, whereas the
                // library scrolls its refresh header into view during the pull.
                target.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setTranslationY(0);
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= threshold) {
                    setRefreshing(true);
                }
                offset = 0;
                return true;
        }
        return false;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    // true 时和下拉一样通知监听；false 结束刷新
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            refreshing = false;
        } else if (refreshEnabled && refreshListener != null && !refreshing) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
