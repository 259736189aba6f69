package com.lanrolia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局：拖动超过 touchSlop 后跟随手指移动（不出父布局），点击仍交给子视图
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float lastX, lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - lastX, ev.getRawY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + ev.getRawX() - lastX)));
            setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + ev.getRawY() - lastY)));
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }
}
