/*
 * Shows a shop's categories in a ListView and the goods of the selected category in a
 * GoodsListFragment placed in R.id.fragment_container. The shop arrives as JSON in the arguments
 * and is parsed in onCreate. onCreateView then builds the category list, prepends an entry named
 * 全部 with an empty id, and shows the goods for position 0. Tapping a row stores its index in the
 * static mPosition, notifies the list adapter and swaps in a new GoodsListFragment for that
 * category.
 */
package com.pelredor.six.userside.fragment.merchant.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.merchant.MerchantClassifyAdapter;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;

import java.util.ArrayList;
import java.util.List;

public class MerchantIndexGoodsFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Only a Bundle key; newInstance stores the shop id under it and onCreate reads it back.
     */
    private static final String MERCHANT_ID = "1001";
    private static final String SHOP_INFO = "shopInfoNew";
    private String merchantId;

    ListView listView;
    private MerchantClassifyAdapter adapter;

    /**
     * newInstance puts it in the arguments as JSON and onCreate reads it back, so a fragment the
     * system recreates still has its own shop.
     */
    private ShopInfoNew shopInfoNew;
    private List<ShopInfoNew.ShopCategory> classifys;

    /**
     * Read only for its length, as the loop bound in onItemClick.
     */
    private String[] strs = { "常用分类", "服饰内衣", "鞋靴", "手机", "家用电器",
            "数码", "电脑办公", "个护化妆", "图书" };
    /**
     * Static, so every instance of this fragment shares one selected index; initData sets it back
     * to 0 each time a view is created.
     */
    public static int mPosition;
    private GoodsListFragment myFragment;
    protected void initData(View inflate) {
        mPosition=0;
        listView = inflate.findViewById(R.id.listView);
        // categories and classifys are the same list object, and it is also the list the adapter
        // is built with.
        ArrayList<ShopInfoNew.ShopCategory> categories = new ArrayList<>(shopInfoNew.getShopCategory());
        classifys = categories;
        adapter = new MerchantClassifyAdapter(getContext(), categories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        ShopInfoNew.ShopCategory shopCategory=new ShopInfoNew.ShopCategory();
        shopCategory.setName("全部");
        shopCategory.setId("");
        // After this insert the list holds at least one item, so the check below passes and the
        // empty id reaches GoodsListFragment as its category id.
        classifys.add(0,shopCategory);
        if (classifys.size()!=0) {
            myFragment = GoodsListFragment.newInstance(classifys.get( mPosition).getId(), shopInfoNew.getId());

            // The activity's fragment manager is used, so the container id is looked up among the
            // activity's views.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,  myFragment);
            transaction.commit();
        }
    }


    public static MerchantIndexGoodsFragment newInstance(ShopInfoNew param1) {
        MerchantIndexGoodsFragment fragment = new MerchantIndexGoodsFragment();
        Bundle args = new Bundle();
        args.putString(MERCHANT_ID, param1.getId());
        // Gson serialises the whole shop so onCreate can rebuild it with fromJson from the same
        // key.
        args.putString(SHOP_INFO, new Gson().toJson(param1));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString(MERCHANT_ID);
            shopInfoNew = new Gson().fromJson(getArguments().getString(SHOP_INFO), ShopInfoNew.class);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_merchant_index_goods, container, false);

        initData(inflate);
        return inflate;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The adapter is notified after mPosition changes, so rows redraw against the new value.
        mPosition = position;
        adapter.notifyDataSetChanged();
        for (int i = 0; i < strs.length; i++) {

            // position indexes classifys, whose index 0 is the prepended entry with the empty id.
            myFragment = GoodsListFragment.newInstance(classifys.get( mPosition).getId(), shopInfoNew.getId());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // 如果这个fragment容器已经有了一个fragment. 就替换这个fragment，否则就添加
            transaction.replace(R.id.fragment_container,  myFragment);
            transaction.commit(); // 提交
        }

    }
}
