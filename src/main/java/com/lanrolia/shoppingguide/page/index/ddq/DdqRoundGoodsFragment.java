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
import com.lanrolia.shoppingguide.page.index.common.TabGoodsAdapter;
import com.lanrolia.shoppingguide.page.index.common.TabGoodsFloatBtn;
import com.lanrolia.shoppingguide.page.index.ddq.bean.DdqNewListBean;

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
        args.putString("goods", new Gson().toJson(goods));
        DdqRoundGoodsFragment fragment = new DdqRoundGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<NormGoodsBean> goods = new Gson().fromJson(getArguments().getString("goods"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_tab_goods, container, false);
        recycler.setAdapter(new TabGoodsAdapter(goods));
        new TabGoodsFloatBtn(recycler, IndexDdqNewFragment.getRelativeFloatBtn(), IndexDdqNewFragment.getLinearFloatBtnNum(),
                IndexDdqNewFragment.getLinearFloatBtnToTop(), IndexDdqNewFragment.getAppBarLayout()).setTotal(goods.size());
        return recycler;
    }
}
