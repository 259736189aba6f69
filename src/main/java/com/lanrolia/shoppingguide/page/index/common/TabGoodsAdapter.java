package com.lanrolia.shoppingguide.page.index.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 首页各 Tab 的商品列表：标题、图片占位、价格、券额、销量
 */
public class TabGoodsAdapter extends RecyclerView.Adapter<TabGoodsAdapter.Holder> {
    private final List<NormGoodsBean> goods;

    public TabGoodsAdapter(List<NormGoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean item = goods.get(position);
        Context context = holder.itemView.getContext();
        holder.title.setText(item.getTitle());
        holder.price.setText(context.getString(R.string.tab_goods_price, item.getPrice()));
        holder.coupon.setText(context.getString(R.string.tab_goods_coupon, item.getCoupon_value()));
        holder.sold.setText(context.getString(R.string.tab_goods_sold, item.getSell_num()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, price, coupon, sold;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_tab_goods_title);
            price = (TextView) view.findViewById(R.id.tv_tab_goods_price);
            coupon = (TextView) view.findViewById(R.id.tv_tab_goods_coupon);
            sold = (TextView) view.findViewById(R.id.tv_tab_goods_sold);
        }
    }
}
