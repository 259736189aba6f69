package com.lanrolia.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * 商品排序栏：综合、销量、价格（再点切换升降序）、最新，对应服务端 sort 0、1、2/3、4
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {
    private static final int[] SORTS = {0, 1, 2, 4};
    private int sort;
    private OnSortChangeListener listener;

    public interface OnSortChangeListener {
        void onSortChange(int sort);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.home_goods_order_names);
        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTag(i);
            tv.setOnClickListener(this);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select();
    }

    public void setOnSortChangeListener(OnSortChangeListener listener) {
        this.listener = listener;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public void onClick(View v) {
        int code = SORTS[(Integer) v.getTag()];
        sort = code == 2 && sort == 2 ? 3 : code;
        select();
        if (listener != null) {
            listener.onSortChange(sort);
        }
    }

    // 高亮当前排序，价格显示升降箭头
    private void select() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean on = SORTS[i] == (sort == 3 ? 2 : sort);
            tv.setTextColor(ContextCompat.getColor(getContext(), on ? R.color.color_theme : R.color.color_big_title));
            if (SORTS[i] == 2) {
                tv.setText(getResources().getStringArray(R.array.home_goods_order_names)[i] + (sort == 3 ? "↓" : "↑"));
            }
        }
    }
}
