/*
 * Shows the goods of one flash-sale round. newInstance stores the round's goods as JSON in the
 * arguments. onCreateView reads that JSON back as NormGoodsBean rows, fills a GoodsListAdapter and
 * attaches a scroll listener wired to floating-button views taken from IndexDdqNewFragment. The
 * round trip turns ListBean entries into NormGoodsBean, and Gson fills only the fields whose JSON
 * names match.
 */
package com.lanrolia.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;

import java.util.List;

/**
 * 咚咚抢一场的商品列表
 */
public class DdqRoundGoodsFragment extends Fragment {

    /**
     * 商品以 JSON 放进参数，页面重建时可恢复
     */
    public static DdqRoundGoodsFragment newInstance(List<DdqNewListBean.ListBean> goods) {
        Bundle args = new Bundle();
        // A string survives fragment recreation inside the arguments Bundle, whereas the object
        // list would not.
        args.putString("goods", new Gson().toJson(goods));
        DdqRoundGoodsFragment fragment = new DdqRoundGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsed as NormGoodsBean rather than the original type, so the shared goods adapter can
        // show the rows.
        List<NormGoodsBean> goods = new Gson().fromJson(getArguments().getString("goods"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
        // The cast requires the layout's root view to be the RecyclerView itself.
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_tab_goods, container, false);
        GoodsListAdapter adapter = new GoodsListAdapter(null);
        adapter.setData(goods, false);
        recycler.setAdapter(adapter);
        // The floating-button views come from static getters on the parent page, so that page must
        // have set up its views before this fragment creates its own.
        View num = IndexDdqNewFragment.getLinearFloatBtnNum();
        // The listener is not stored here; total receives the row count.
        new GoodsListScrollListener(recycler, IndexDdqNewFragment.getRelativeFloatBtn(), num,
                num.findViewById(R.id.tv_float_btn_num_current), num.findViewById(R.id.tv_float_btn_num_total),
                IndexDdqNewFragment.getLinearFloatBtnToTop(), IndexDdqNewFragment.getAppBarLayout(), null).total = goods.size();
        return recycler;
    }
}
