/*
 * Pages the goods of one category into a SixRefreshLayout. Refresh resets currentPage to 1 and
 * load-more advances it. Both call loadGoodsByClassify with the city code, orderBy, isAsc, id and
 * isGoods, and loadGoodsByClassifySuccess passes each page of records back to the layout. The
 * three sort labels change orderBy, recolour themselves and trigger a refresh. Tapping an item
 * opens ElemeActivity for isGoods 2 or ServiceGoodsDetailsActivity otherwise.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.CollectListAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.utils.ClickUtil;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

public class HomeClassifyFragment extends BaseFragment implements ClassfyContract.View {
    CollectListAdapter mAdapter;
    ClassfyPresenter mPresenter;

    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.default_text)
    TextView defaultText;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Sort field sent with every request. It starts as "create_date", matching the default label
     * that initDatas colours red.
     */
    String orderBy = "create_date";
    private int id;

    /**
     * Ascending flag sent with every request. Nothing in this class reassigns it.
     */
    boolean isAsc = true;
    /**
     * Derived from classId in initViews: "4" gives 2, any other non-empty id gives 0, and an empty
     * or null classId leaves the default 0.
     */
    int isGoods;
    private String classId;

    /**
     * Sets the fields directly and also puts id and classId in the arguments, so onCreate can
     * restore them when the system recreates the fragment without this factory.
     */
    public static HomeClassifyFragment getInstance(int id, String classId) {
        HomeClassifyFragment f = new HomeClassifyFragment();
        f.id = id;
        f.classId = classId;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("classId", classId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the fields, so a recreated fragment gets back the values passed to
        // getInstance.
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("id");
            classId = args.getString("classId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_service_sixrefrshlayout, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // ButterKnife assigns the bound fields, including refreshLayout again, and returns the
        // Unbinder that onDestroyView needs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override

    protected void initDatas() {
        //注入Presenter
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
        defaultText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
    }

    /**
     * Page number of the latest request. Refresh sets it to 1.
     */
    private int currentPage;

    @Override
    protected void initViews() {

        if (!TextUtils.isEmpty(classId)) {
            if (classId.equals("4"))
                isGoods = 2;
            else
                isGoods = 0;
        }


        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mAdapter = new CollectListAdapter(true);

        refreshLayout.setAdapter(mAdapter);

        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            if (null != App.city) {
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    // The district code loses its last two digits and gets "00" appended. For
                    // example, "110105" becomes 1101 and is sent as "110100". Each page asks for
                    // 10 records. If App.city is null no request is sent, and an empty code sends
                    // a null region.
                    Integer adCode = Integer.valueOf(App.city.getAdCode()) / 100;
                    mPresenter.loadGoodsByClassify(adCode + "00", null, null, null, false, isAsc, orderBy, id + "", "", "", null, isGoods, currentPage, 10);
                } else {
                    mPresenter.loadGoodsByClassify(null, null, null, null, false, isAsc, orderBy, id + "", "", "", null, isGoods, currentPage, 10);
                }
            }
        });

        refreshLayout.setLoadMoreListener(() -> {
            // The page is advanced before the request. After a refresh to page 1, the first
            // load-more asks for page 2.
            currentPage++;
            if (null != App.city) {
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    Integer adCode = Integer.valueOf(App.city.getAdCode()) / 100;
                    mPresenter.loadGoodsByClassify(adCode + "00", null, null, null, false, isAsc, orderBy, id + "", "", "", null, isGoods, currentPage, 10);
                } else {
                    mPresenter.loadGoodsByClassify(null, null, null, null, false, isAsc, orderBy, id + "", "", "", null, isGoods, currentPage, 10);
                }
            }
        });
        // Starts the refresh listener at once, so page 1 loads as soon as the views are set up.
        refreshLayout.autoRefresh();
        //RecyclerView Item点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.isNotFastClick gates the tap. For isGoods 2 the item opens
                // ElemeActivity with merchantId as shopId and the item id as goodsId. Any other
                // item opens ServiceGoodsDetailsActivity with its id as a string.
                if (ClickUtil.isNotFastClick()) {
                    if (mAdapter.getData().get(position).getIsGoods() == 2) {
                        Intent intent = new Intent(mContext, ElemeActivity.class);
                        intent.putExtra("shopId", mAdapter.getData().get(position).getMerchantId() + "");
                        intent.putExtra("goodsId", mAdapter.getData().get(position).getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                        intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        startActivity(intent);
                    }

                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets refreshLayout to null. A late reply then falls through the null check in
        // loadGoodsByClassifySuccess.
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.dropView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {
        if (refreshLayout != null) {
            // Records are handed over together with the page they were requested for.
            refreshLayout.onSuccess(data.getRecords(), currentPage);
        }
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @OnClick({R.id.address_text, R.id.price_text, R.id.default_text})
    public void onViewClicked(View view) {
        // Each label sets its own orderBy value ("socre", "price" or "create_date"), turns itself
        // red and the other two gray, and calls autoRefresh to reload from page 1.
        switch (view.getId()) {
            case R.id.address_text:
                orderBy = "socre";
                refreshLayout.autoRefresh();
                addressText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                priceText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                defaultText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                break;
            case R.id.price_text:
                orderBy = "price";
                refreshLayout.autoRefresh();
                addressText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                priceText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                defaultText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                break;
            case R.id.default_text:
                orderBy = "create_date";
                addressText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                priceText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                defaultText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                refreshLayout.autoRefresh();
                break;
        }
    }
}
