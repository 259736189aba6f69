/*
 * Binds product rows into a RecyclerView, with an optional header view in the first slot. setData
 * either replaces or appends goods and redraws every row. The view type, the item count and the
 * index lookup all shift by one when a header is present, so the three must stay in step.
 */
package com.lanrolia.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：标题、券后价、券额、销量；图片为占位图。可带一个头部视图（位置 0）
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds goods only. The header is not stored here, which is why positions are offset when it
     * exists.
     */
    private final List<NormGoodsBean> list = new ArrayList<>();
    private final View header;

    public GoodsListAdapter(View header) {
        this.header = header;
    }

    /**
     * When append is false the list is cleared first. When data is null the list ends up cleared
     * (on replace) or unchanged (on append).
     */
    public void setData(List<NormGoodsBean> data, boolean append) {
        if (!append) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the header, and only at position 0 when a header was given. Every other row
        // is type 0.
        return header != null && position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 wraps the header view passed to the constructor instead of inflating a layout.
        View v = viewType == 1 ? header
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_goods, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            return;
        }
        // With a header, adapter position 3 shows list item 2. Without one it shows item 3.
        NormGoodsBean goods = list.get(header == null ? position : position - 1);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) v.findViewById(R.id.tv_goods_price)).setText(v.getContext().getString(R.string.home_goods_price, goods.getPrice()));
        ((TextView) v.findViewById(R.id.tv_goods_coupon)).setText(v.getContext().getString(R.string.home_goods_coupon, goods.getCoupon_value()));
        ((TextView) v.findViewById(R.id.tv_goods_sell_num)).setText(v.getContext().getString(R.string.home_goods_sell_num, goods.getSell_num()));
    }

    @Override
    public int getItemCount() {
        // The header counts as one extra row.
        return list.size() + (header == null ? 0 : 1);
    }
}
