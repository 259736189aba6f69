/*
 * Shows favourite goods and tracks which of them are checked, by id. The presenter feeds rows with
 * setData, switches manage mode with setManage and bulk-checks with check. In manage mode, a row
 * click toggles that row and then runs the onCheckChanged hook so the header boxes can follow.
 * isAllChecked answers for all goods or only invalid ones, and getCheckedIds gives the set used
 * for deletion. setData and setManage both clear the selection.
 */
package com.lanrolia.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏商品列表：标题、价格、失效标记，管理模式下每行带勾选框
 */
public class CollectGoodsListAdapter extends RecyclerView.Adapter<CollectGoodsListAdapter.Holder> {
    /**
     * Keeps its own copy of the rows, so later changes to the caller's list do not show here.
     */
    private final List<NormGoodsBean> goods = new ArrayList<>();
    // 已勾选商品的 id
    private final Set<String> checked = new HashSet<>();
    /**
     * Governs only checkbox visibility and row-click toggling; check still changes the selection
     * when it is off.
     */
    private boolean manage;
    /**
     * Runs after a row click changes the selection, not after check, setData or setManage.
     */
    private Runnable onCheckChanged;

    public void setData(List<NormGoodsBean> list) {
        // A null list just empties the rows. The old selection is dropped because its ids may no
        // longer be present.
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        checked.clear();
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        // Entering or leaving manage mode starts with nothing checked.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setOnCheckChanged(Runnable onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }

    /**
     * 勾选/取消全部（invalidOnly 时只处理失效商品）
     */
    public void check(boolean on, boolean invalidOnly) {
        // Ids are the keys, so two rows that share an id are checked and unchecked together.
        for (NormGoodsBean bean : goods) {
            if (!invalidOnly || bean.getValid() == 0) {
                if (on) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 范围内有商品且都已勾选
     */
    public boolean isAllChecked(boolean invalidOnly) {
        // any stays false when the scope is empty, so an empty list, or a list with no invalid
        // goods under invalidOnly, reports false. For example, with rows valid=1, 0, 0 and the two
        // invalid ones checked, isAllChecked(true) is true and isAllChecked(false) is false.
        boolean any = false;
        for (NormGoodsBean bean : goods) {
            if (!invalidOnly || bean.getValid() == 0) {
                any = true;
                if (!checked.contains(bean.getId())) {
                    return false;
                }
            }
        }
        return any;
    }

    public Set<String> getCheckedIds() {
        // Returns the live set rather than a copy, so it changes as rows are toggled.
        return checked;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NormGoodsBean bean = goods.get(position);
        holder.title.setText(bean.getTitle());
        // The price string from the server is shown as is, after the yen sign.
        holder.price.setText("¥" + bean.getPrice());
        holder.invalid.setVisibility(bean.getValid() == 0 ? View.VISIBLE : View.GONE);
        holder.checkBox.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Every bind reapplies this state because row views are recycled.
        holder.checkBox.setChecked(checked.contains(bean.getId()));
        // 管理模式下点击整行切换勾选
        holder.itemView.setOnClickListener(v -> {
            if (manage) {
                // remove returns false when the id was not checked, and only then is it added, so
                // one call toggles the row.
                if (!checked.remove(bean.getId())) {
                    checked.add(bean.getId());
                }
                // Updates only this row's box instead of rebinding the whole list.
                holder.checkBox.setChecked(checked.contains(bean.getId()));
                if (onCheckChanged != null) {
                    onCheckChanged.run();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Looks up the four views once for each inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, price, invalid;
        final CheckBox checkBox;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_collect_goods_title);
            price = itemView.findViewById(R.id.tv_collect_goods_price);
            invalid = itemView.findViewById(R.id.tv_collect_goods_invalid);
            checkBox = itemView.findViewById(R.id.checkbox_collect_goods);
        }
    }
}
