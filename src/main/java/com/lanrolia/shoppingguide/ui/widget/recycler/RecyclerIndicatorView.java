package com.lanrolia.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向指示条：每项两行文字（如场次时间、状态），当前项高亮，点击项通知监听
 */
public class RecyclerIndicatorView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String[]> items = new ArrayList<>();
    private int current;
    private OnItemClickListener listener;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_indicator, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                boolean selected = position == current;
                ViewGroup item = (ViewGroup) holder.itemView;
                item.setSelected(selected);
                item.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.color_theme) : Color.TRANSPARENT);
                for (int i = 0; i < 2; i++) {
                    TextView tv = (TextView) item.getChildAt(i);
                    tv.setText(items.get(position)[i]);
                    tv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_white : R.color.color_big_title));
                }
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setItems(List<String[]> list) {
        items.clear();
        items.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setCurrentItem(int position) {
        current = position;
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
