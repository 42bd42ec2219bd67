/*
 * Runs the home screen. A pull-to-refresh sends requests through five presenters and the shopping
 * library's client, and their callbacks fill the category grid, the category list, the banner, the
 * recommended merchants and the people sections. The fragment implements each presenter's view
 * interface: presenters attach before requesting and drop the view in onDestroyView. Static state
 * in App (user, userDetails, city, interScor) decides what is requested. onActivityResult rewrites
 * that state when a new address is picked, reloads the affected sections and re-initializes the
 * shopping module. Responses that arrive after unbinding find the bound views null, which is why
 * most callbacks check them first.
 */
package com.pelredor.six.userside.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.entity.UserModel;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShopHorizontalLinearManagerShoppingAdapter;
import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.NiceShopCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.NiceShopModel;
import com.pelredor.android.shoppingokhttplibrary.param.NiceShopParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.CityExpressActivity;
import com.pelredor.six.userside.activity.DetailsActivity;
import com.pelredor.six.userside.activity.KsCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.SecondActivity;
import com.pelredor.six.userside.activity.firstActivity.HomeClassifyActivity;
import com.pelredor.six.userside.activity.firstActivity.SearchActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.activity.firstActivity.SeriveMerchantListActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.info.EmployeeInfoActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.scan.ScanCodeActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.NicePeopleAdapter;
import com.pelredor.six.userside.adapter.firstAdaper.FirstRecycleViewAdapter;
import com.pelredor.six.userside.adapter.firstAdaper.FirstTitleAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.AdMainContract;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.NiceContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.event.MessageEvent;
import com.pelredor.six.userside.event.PushMessage;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.City;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.NicePeopleModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.presenter.AdMainPresenter;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.NicePeoplePresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.GlideImageLoader;
import com.luck.picture.lib.rxbus2.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FirstFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FirstFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirstFragment extends BaseFragment implements UserDetailsContract.View, NiceContract.View, ClassfyContract.View, HelpContract.View, AdMainContract.View {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_View;
    /**
     * Backs the five-column grid in recyclerView, not recycler_View; the two similarly named views
     * hold different lists.
     */
    FirstTitleAdapter mAdapter;
    /**
     * Backs the vertical list in recycler_View. It holds only the categories whose goods list is
     * non-empty.
     */
    FirstRecycleViewAdapter firstRecycleViewAdapter;
    @BindView(R.id.a)
    RelativeLayout headerLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerViewrecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_image)
    TextView recyclerViewImage;
    @BindView(R.id.scan_qrCode_icon)
    IconFontTextview scanQrCodeIcon;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.imageview_title)
    ImageView imageviewTitle;
    @BindView(R.id.search_relativelayout)
    RelativeLayout searchRelativelayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in onCreate, earlier than the other presenters, and attached in onCreateView. Its
     * homeServiceList results arrive in homeServiceListSuccess.
     */
    ClassfyPresenter mPresenter;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.shangmenweixiu)
    ImageView shangmenweixiu;
    @BindView(R.id.yiwuxihu)
    ImageView yiwuxihu;
    @BindView(R.id.tongchengshangcheng)
    ImageView tongchengshangcheng;
    @BindView(R.id.search_infor)
    TextView searchInfor;
    @BindView(R.id.ksImage)
    ImageView ksImage;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.setting_address)
    RelativeLayout settingAddress;
    @BindView(R.id.adddImage)
    ImageView adddImage;
    /**
     * Fetches the score on refresh when a user is logged in; the result arrives in
     * userScoreSuccess.
     */
    UserDetailsPresenter userDetailsPresenter;
    @BindView(R.id.niceMerchantTextView)
    TextView niceMerchantTextView;
    @BindView(R.id.niceMerchantRecyclerView)
    RecyclerView niceMerchantRecyclerView;
    @BindView(R.id.niceMerchantView)
    View niceMerchantView;
    /**
     * Assigned in initViews after autoRefresh is called. The niceShop success callback writes to
     * it, so it must exist before that response arrives.
     */
    ShopHorizontalLinearManagerShoppingAdapter shopHorizontalLinearManagerShoppingAdapter;
    @BindView(R.id.nicePeopleTextView)
    TextView nicePeopleTextView;
    @BindView(R.id.nicePeopleRecyclerView)
    RecyclerView nicePeopleRecyclerView;
    @BindView(R.id.nicePeopleView)
    View nicePeopleView;
    NicePeopleAdapter nicePeopleAdapter;
    NicePeoplePresenter nicePeoplePresenter;
    /**
     * Replaced by initAddress on each onStart, which drops the old instance's view before
     * attaching a new one.
     */
    HelpPresenter helpPresenter;
    /**
     * Requests banner items; the results arrive in itemSuccess.
     */
    AdMainPresenter adMainPresenter;

    /**
     * Banner image URLs built by itemSuccess. It is filled only while empty, so each path that
     * requests new banner items clears it first; otherwise the banner would keep the previous
     * images.
     */
    private List<String> list = new ArrayList<>();

    public FirstFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstFragment.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The system re-creates fragments through the empty constructor and restores this Bundle,
        // so values passed here survive re-creation; onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here rather than in initDatas because onCreateView calls takeView on it right
        // after binding.
        mPresenter = new ClassfyPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only this presenter attaches here; the other four attach in initDatas.
        mPresenter.takeView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected void initDatas() {


        // Each presenter must take this view before its first request. The requests are sent from
        // onRefresh in initViews, from initAddress and from onActivityResult.
        nicePeoplePresenter = new NicePeoplePresenter();
        nicePeoplePresenter.takeView(this);

        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);

        adMainPresenter = new AdMainPresenter();
        adMainPresenter.takeView(this);

        // Shows the stored address label if a city was already chosen. Otherwise the label keeps
        // its layout text until onActivityResult sets it.
        if (App.city != null) {
            address.setText(App.city.getDetailedName());
        }

        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

        // Vertical scrolling is switched off on each layout manager here, so none of these lists
        // scrolls vertically by itself.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Five cells per row. With at most ten cells from homeServiceListSuccess, the grid has at
        // most two rows.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // This vertical manager goes to recycler_View; the grid manager goes to recyclerView.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridlayoutManager);
        mAdapter = new FirstTitleAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell is where homeServiceListSuccess puts its fixed entry. Any other
                // position opens HomeClassifyActivity with that cell's id.
                if (position == mAdapter.getData().size() - 1) {
                    startActivity(new Intent(getContext(), SecondActivity.class));
                } else {
                    Intent intent = new Intent(mContext, HomeClassifyActivity.class);
                    // The id is turned into a String because HomeClassifyActivity reads its id as
                    // a String extra, as with the fixed "8" in onViewClicked.
                    String id = mAdapter.getData().get(position).getId() + "";
                    intent.putExtra("id", id);
                    startActivity(intent);
                }


            }
        });
        recyclerView.setAdapter(mAdapter);

        recycler_View.setLayoutManager(manager);
        firstRecycleViewAdapter = new FirstRecycleViewAdapter();


        recycler_View.setAdapter(firstRecycleViewAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setAccentColor(ContextCompat.getColor(mContext, R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A logged-out refresh resets the cached score to 0; a logged-in one lets
                // userScoreSuccess overwrite it.
                if (App.user != null) {
                    userDetailsPresenter.userScore();
                } else {
                    App.interScor = 0;
                }
                if (App.city != null) {
                    if (!TextUtils.isEmpty(App.city.getAdCode())) {
                        // Rounds the adCode down to the hundred: "330106" / 100 = 3301, sent as
                        // "330100". A non-numeric adCode makes Integer.valueOf throw
                        // NumberFormatException. With no city or an empty adCode, the list is
                        // requested with an empty region.
                        Integer realAdCode = (Integer.valueOf(App.city.getAdCode()) / 100);
                        mPresenter.homeServiceList(realAdCode + "00", "");
                    } else {
                        mPresenter.homeServiceList("", "");
                    }
                } else {
                    mPresenter.homeServiceList("", "");
                }


                // Cleared before the banner request so itemSuccess rebuilds the image list. When
                // no city is set, no banner request is sent and the banner keeps its current
                // images.
                list.clear();
                if (App.city != null && !TextUtils.isEmpty(App.city.getAdCode())) {
                    Integer realAdCode = (Integer.valueOf(App.city.getAdCode()) / 100);
                    // Same example: 330106 / 10000 = 33, sent as "330000" as the fourth argument
                    // next to "330100".
                    Integer provinceAdCode = (Integer.valueOf(App.city.getAdCode()) / 10000);
                    adMainPresenter.item(Apis.BASE_URL_ADVERTISING + "v1/item/SYLB", App.city.getCityCode(), realAdCode + "00", provinceAdCode + "0000");
                } else if (App.city != null) {
                    adMainPresenter.item(Apis.BASE_URL_ADVERTISING + "v1/item/SYLB", App.city.getCityCode(), "", "");
                }


                // nicePeopleSuccess shows or hides the people section from this response, and
                // onError hides it when a request fails.
                nicePeoplePresenter.nicePeople();

                // The recommended merchants come from the shopping library's client, not a
                // presenter, so this callback alone sets their visibility. Failure, error or an
                // empty list hides the three views; a non-empty list fills the adapter and shows
                // them.
                ShoppingClient.getService(ShoppingServcie.class)
                        .niceShop(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NiceShopParam(), new NiceShopCallBack<List<NiceShopModel>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                // Only the text view is checked, as the sign that the views are
                                // still bound.
                                if (niceMerchantTextView != null) {
                                    niceMerchantRecyclerView.setVisibility(View.GONE);
                                    niceMerchantTextView.setVisibility(View.GONE);
                                    niceMerchantView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onSuccess(Response response, List<NiceShopModel> data) {
                                if (data.size() > 0) {
                                    // Filled before the null check, so the adapter is updated even
                                    // after the views have been unbound.
                                    shopHorizontalLinearManagerShoppingAdapter.setNewData(data);
                                    if (niceMerchantTextView != null) {
                                        niceMerchantTextView.setVisibility(View.VISIBLE);
                                        niceMerchantRecyclerView.setVisibility(View.VISIBLE);
                                        niceMerchantView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (niceMerchantTextView != null) {
                                        niceMerchantTextView.setVisibility(View.GONE);
                                        niceMerchantRecyclerView.setVisibility(View.GONE);
                                        niceMerchantView.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if (niceMerchantTextView != null) {
                                    niceMerchantRecyclerView.setVisibility(View.GONE);
                                    niceMerchantTextView.setVisibility(View.GONE);
                                    niceMerchantView.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        });
        // Triggers onRefresh for the first load, so opening the screen and pulling down run the
        // same requests.
        refreshLayout.autoRefresh();
        // Loads the in-progress order indicator's image. Whether it is shown is decided by
        // initAddress and publishIngSuccess.
        ImageLoader.loadImage(mContext, R.mipmap.ksing, adddImage);
        shopHorizontalLinearManagerShoppingAdapter = new ShopHorizontalLinearManagerShoppingAdapter();
        shopHorizontalLinearManagerShoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MainMerchantActivity.class);
                // Passes the tapped card's id as merchantId, the same extra that banner link type
                // "3" uses.
                intent.putExtra("merchantId", shopHorizontalLinearManagerShoppingAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        niceMerchantRecyclerView.setAdapter(shopHorizontalLinearManagerShoppingAdapter);


        nicePeopleAdapter = new NicePeopleAdapter();
        nicePeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, EmployeeInfoActivity.class);
                // EmployeeInfoActivity receives both the person's user id and the app id.
                intent.putExtra("id", nicePeopleAdapter.getData().get(position).getUserId());
                intent.putExtra("appId", nicePeopleAdapter.getData().get(position).getAppId());
                startActivity(intent);
            }
        });
        nicePeopleRecyclerView.setAdapter(nicePeopleAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Horizontal rows; vertical scrolling stays switched off as above.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        niceMerchantRecyclerView.setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        nicePeopleRecyclerView.setLayoutManager(linearLayoutManager1);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the order indicator is checked again whenever the fragment
        // starts, for example after returning from the login screen.
        initAddress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Each of the five presenters that took this view then
        // drops it.
        unbinder.unbind();
        helpPresenter.dropView();
        mPresenter.dropView();
        nicePeoplePresenter.dropView();
        adMainPresenter.dropView();
        userDetailsPresenter.dropView();
    }

    public void initAddress() {
        // Drops the previous presenter's view before replacing it; one was created in initDatas or
        // by an earlier call.
        if (helpPresenter != null) {
            helpPresenter.dropView();
        }
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        if (App.user != null) {
            // Asks for the user's current order, passing 2, and publishIngSuccess decides
            // visibility. When logged out, the indicator is hidden here directly.
            helpPresenter.publishIng(2);
        } else {
            if (adddImage != null) {
                adddImage.setVisibility(View.GONE);
            }
        }

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {
        // Both adapters are cleared first, so each response replaces the previous content instead
        // of adding to it.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        firstRecycleViewAdapter.getData().clear();
        // Trace: 12 entries run i from 0 to 9, adding entries 0–8 and then the fixed entry at i =
        // 9, for 10 cells. Exactly 10 entries also take this branch, so the tenth is not shown in
        // the grid. 4 entries take the else branch: 4 cells plus the fixed one, for 5.
        if (data.size() > 9) {
            for (int i = 0; i <= 9; i++) {
                if (i == 9) {
                    HomeServiceListModel homeServiceListModel = new HomeServiceListModel();
                    homeServiceListModel.setName("更多");
                    // The fixed entry gets only a name and an image path. The click handler in
                    // initViews recognises it by its last position, not by an id.
                    homeServiceListModel.setImagePath(System.getProperty("app.base.url", "https://images.example/") + "16%403x.png");
                    mAdapter.addData(homeServiceListModel);
                } else {
                    mAdapter.addData(data.get(i));
                }

            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                mAdapter.addData(data.get(i));
            }
            HomeServiceListModel homeServiceListModel = new HomeServiceListModel();
            homeServiceListModel.setName("更多");
            homeServiceListModel.setImagePath(System.getProperty("app.base.url", "https://images.example/") + "16%403x.png");
            mAdapter.addData(homeServiceListModel);
        }
        // Built from all of data, not only the entries shown in the grid, and skips categories
        // with an empty goods list. getItemGoodsList must not return null here.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemGoodsList().size() > 0) {
                firstRecycleViewAdapter.addData(data.get(i));
            }
        }

        firstRecycleViewAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation and hides imageviewTitle, which onError and
        // onErrorInfo show after a failure.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (imageviewTitle != null) {
            imageviewTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel merchantQueryModel) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel loadGoodsByIdModel) {

    }

    @Override
    public void loadScoreByIdsSuccess(List<loadScoreByIdsModel> data) {

    }

    /**
     * Stores the fetched score and, when user details are loaded, re-initializes the shopping
     * module with the current user, city, token and score. App.user must be set by then; without a
     * stored city the module is left as it is. Age, id and phone are sent as fixed placeholders.
     */
    @Override
    public void userScoreSuccess(UserScoreModel data) {
        App.interScor = data.getScore();
        if (App.userDetails != null && App.city != null) {
            UserModel userModel = new UserModel();
            userModel.setAge(0);
            userModel.setAvatar(App.userDetails.getAvatar());
            userModel.setId("");
            userModel.setName(App.userDetails.getNickname());
            userModel.setPhone("");
            userModel.setUserId(App.userDetails.getId());

            ShopCity shopCity = new ShopCity();
            shopCity.setAdCode(App.city.getAdCode());
            shopCity.setCityCode(App.city.getCityCode());
            shopCity.setDetailedName(App.city.getDetailedName());
            shopCity.setId(App.city.getId());
            shopCity.setLatitude(App.city.getLatitude());
            shopCity.setLongitude(App.city.getLongitude());
            shopCity.setName(App.city.getName());
            shopCity.setParentAdCode(App.city.getParentAdCode());
            shopCity.setPinyin(App.city.getPinyin());
            // getActivity() is dereferenced here, so the response must arrive while the fragment
            // is attached.
            ShoppingUIApp.initialize(getActivity().getApplication(), shopCity, App.user.getToken(), App.interScor, App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity", "Z-APP", "10010013", userModel);
        }

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel StringModel) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean data) {
        // Order status 0 and 4 both hide the indicator; any other status falls through to the
        // process-status check.
        if (data.getOrderStatus() == 0) {
            if (adddImage != null) {
                adddImage.setVisibility(View.GONE);
            }
            return;
        }
        if (data.getOrderStatus() == 4) {
            if (adddImage != null) {
                adddImage.setVisibility(View.GONE);
            }
            return;
        }
        // A process status below 5, for example 3, shows the indicator. A status of 5 or more
        // hides it at the end.
        if (data.getProcessStatus() < 5) { //显示进行中
            if (adddImage != null) {
                adddImage.setVisibility(View.VISIBLE);
                // The listener is rebound on each response, so a tap opens the process id from the
                // most recent call.
                adddImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, KsCityOrderDetailsActivity.class);
                        intent.putExtra("processId", data.getId());
                        startActivity(intent);
                    }
                });
            }
            return;
        }
        if (adddImage != null) {
            adddImage.setVisibility(View.GONE);
        }

    }

    /**
     * Bound like the fields above. itemSuccess checks it for null because the banner response can
     * arrive after unbinding.
     */
    @BindView(R.id.banner)
    Banner banner;

    @OnClick({R.id.tongchengshangcheng, R.id.search_relativelayout, R.id.yiwuxihu, R.id.shangmenweixiu, R.id.scan_qrCode_icon, R.id.ksImage, R.id.address, R.id.setting_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tongchengshangcheng:
                // Posts a PushMessage on the RxBus instead of starting an activity; any subscriber
                // to PushMessage receives the "ShopFragment" value.
                RxBus.getDefault().post(new PushMessage("ShopFragment", null));
                break;
            case R.id.yiwuxihu:
                startActivity(new Intent(mContext, SeriveMerchantListActivity.class));
                break;
            case R.id.shangmenweixiu:
                Intent classifyIntent = new Intent(mContext, HomeClassifyActivity.class);
                // Opens the classify screen with the fixed id "8" instead of an id taken from the
                // grid.
                classifyIntent.putExtra("id", "8");
                startActivity(classifyIntent);
                break;
            case R.id.search_relativelayout:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("searchType", "0");
                startActivity(intent);
                break;
            case R.id.scan_qrCode_icon:
                startActivity(new Intent(mContext, ScanCodeActivity.class));
                break;
            // setting_address and ksImage behave the same way. A logged-in user goes to
            // CityExpressActivity with the displayed address text; anyone else goes to the login
            // screen.
            case R.id.setting_address:
                if (App.user != null) {
                    Intent cityExpressIntent = new Intent(mContext, CityExpressActivity.class);
                    cityExpressIntent.putExtra("address", address.getText().toString());
                    startActivity(cityExpressIntent);
                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
                break;
            case R.id.address:
                // Request code 1001 is matched in onActivityResult, which applies the chosen
                // place.
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 1001);
                break;
            case R.id.ksImage:
                if (App.user != null) {
                    Intent cityExpressIntent = new Intent(mContext, CityExpressActivity.class);
                    cityExpressIntent.putExtra("address", address.getText().toString());
                    startActivity(cityExpressIntent);
                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so SelectAddressActivity must return an intent
        // carrying a "TipModel" PoiItem whenever it sets RESULT_OK.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            PoiItem tipItem = data.getParcelableExtra("TipModel");

            // Builds a new City from the chosen place. The province name goes into parentAdCode,
            // and id and pinyin are not set, so the ShopCity below gets City's defaults for them.
            City city = new City();
            city.setName(tipItem.getCityName());
            city.setParentAdCode(tipItem.getProvinceName());
            city.setLongitude(tipItem.getLatLonPoint().getLongitude());
            city.setLatitude(tipItem.getLatLonPoint().getLatitude());
            city.setCityCode(tipItem.getCityCode());
            city.setAdCode(tipItem.getAdCode());
            city.setDetailedName(tipItem.getTitle());
            // Replacing the shared App.city changes what later refreshes and
            // ShoppingUIApp.initialize calls use.
            App.city = city;
            address.setText(App.city.getDetailedName());
            // Uses the same rounding as onRefresh. With an empty adCode, neither the service list
            // nor the banner is reloaded, and list is not cleared.
            if (!TextUtils.isEmpty(App.city.getAdCode())) {
                Integer realAdCode = (Integer.valueOf(App.city.getAdCode()) / 100);
                Integer provinceAdCode = (Integer.valueOf(App.city.getAdCode()) / 10000);
                mPresenter.homeServiceList(realAdCode + "00", "");
                list.clear();
                adMainPresenter.item(Apis.BASE_URL_ADVERTISING + "v1/item/SYLB", App.city.getCityCode(), realAdCode + "00", provinceAdCode + "0000");
            }
            // Posted whether or not anything was reloaded above; MessageEvent subscribers receive
            // "refreshLayout".
            RxBus.getDefault().post(new MessageEvent("refreshLayout"));

            // Re-initializes the shopping module with the new city. With user details, it passes
            // the user's token, id and a UserModel, so App.user must then be set. Without them, it
            // passes an empty token and id and a null user.
            if (App.userDetails != null) {
                UserModel userModel = new UserModel();
                userModel.setAge(0);
                userModel.setAvatar(App.userDetails.getAvatar());
                userModel.setId("");
                userModel.setName(App.userDetails.getNickname());
                userModel.setPhone("");
                userModel.setUserId(App.userDetails.getId());

                ShopCity shopCity = new ShopCity();
                shopCity.setAdCode(App.city.getAdCode());
                shopCity.setCityCode(App.city.getCityCode());
                shopCity.setDetailedName(App.city.getDetailedName());
                shopCity.setId(App.city.getId());
                shopCity.setLatitude(App.city.getLatitude());
                shopCity.setLongitude(App.city.getLongitude());
                shopCity.setName(App.city.getName());
                shopCity.setParentAdCode(App.city.getParentAdCode());
                shopCity.setPinyin(App.city.getPinyin());
                ShoppingUIApp.initialize(getActivity().getApplication(), shopCity, App.user.getToken(), App.interScor, App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity", "Z-APP", "10010013", userModel);
            } else {
                ShopCity shopCity = new ShopCity();
                shopCity.setAdCode(App.city.getAdCode());
                shopCity.setCityCode(App.city.getCityCode());
                shopCity.setDetailedName(App.city.getDetailedName());
                shopCity.setId(App.city.getId());
                shopCity.setLatitude(App.city.getLatitude());
                shopCity.setLongitude(App.city.getLongitude());
                shopCity.setName(App.city.getName());
                shopCity.setParentAdCode(App.city.getParentAdCode());
                shopCity.setPinyin(App.city.getPinyin());
                ShoppingUIApp.initialize(getActivity().getApplication(), shopCity, "", App.interScor, "", Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity", "Z-APP", "10010013", null);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The message carries no sign of which request failed, so the same steps run for any
        // failure. The refresh ends, imageviewTitle is shown and the people section is hidden.
        super.onError(msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (imageviewTitle != null) {
            imageviewTitle.setVisibility(View.VISIBLE);
        }

        // These three views are used without a null check, so this assumes they are still bound.
        nicePeopleView.setVisibility(View.GONE);
        nicePeopleTextView.setVisibility(View.GONE);
        nicePeopleRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorInfo(String msg, int errorCode) {

        // Same as onError, except that nicePeopleView is left as it is.
        super.onErrorInfo(msg, errorCode);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (imageviewTitle != null) {
            imageviewTitle.setVisibility(View.VISIBLE);
        }

        nicePeopleTextView.setVisibility(View.GONE);
        nicePeopleRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void itemSuccess(List<Item> data) {
        // Empty data hides the banner. Otherwise, the image list is built only while it is empty,
        // and the banner is restarted with it.
        if (banner != null) {
            if (data.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                if (list.size() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getDisplayType() == 1) {
                            // Display type 1 gets a snapshot-processing query suffix appended to
                            // its URL; other types use the display URL unchanged.
                            list.add(data.get(i).getDisplayUrl() + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,m_fast");
                        } else {
                            list.add(data.get(i).getDisplayUrl());
                        }
                    }
                }
                if (banner != null) {
                    // Three seconds between banner pages.
                    banner.setDelayTime(3000);
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position is reduced by one to index data, so this relies on the
                            // listener numbering pages from 1. With 3 items, a tap on the first
                            // page reads data.get(0).
                            Map<String, Object> body = data.get(position - 1).getBody();
                            // An empty body makes the page do nothing. For link types "1" to "3",
                            // an empty-string entry under item, service or merchant also means
                            // there is nothing to open. Otherwise, that entry is cast to a Map and
                            // its id is passed on as a String.
                            if (body.size() > 0) {
                                if (data.get(position - 1).getLinkType().equals("1")) {
                                    if (!body.get("item").equals("")) {
                                        Map<Object, Object> item = (Map) body.get("item");
                                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                                        intent.putExtra("commodityId", item.get("id") + "");
                                        startActivity(intent);
                                    }
                                } else if (data.get(position - 1).getLinkType().equals("2")) {
                                    if (!body.get("service").equals("")) {
                                        Map<Object, Object> service = (Map) body.get("service");
                                        Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                                        intent.putExtra("id", service.get("id") + "");
                                        startActivity(intent);
                                    }
                                } else if (data.get(position - 1).getLinkType().equals("3")) {
                                    if (!body.get("merchant").equals("")) {
                                        Intent intent = new Intent(mContext, MainMerchantActivity.class);
                                        Map<Object, Object> merchant = (Map) body.get("merchant");
                                        intent.putExtra("merchantId", merchant.get("id") + "");
                                        startActivity(intent);
                                    }
                                } else if (data.get(position - 1).getLinkType().equals("5")) {
                                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                                    intent.putExtra("data", (Serializable) data.get(position - 1));
                                    intent.putExtra("title", "图文详情");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                                    intent.putExtra("data", (Serializable) data.get(position - 1));
                                    intent.putExtra("title", "工作人员");
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
                }
            }

        }
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel data) {

    }

    @Override
    public void adMainSuccess(List<AdMainModel> data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void nicePeopleSuccess(List<NicePeopleModel> data) {
        // A non-empty list fills the adapter and shows the three views; an empty one hides them.
        // When the views are unbound, nothing is touched, and the adapter is not updated either.
        if (data.size() > 0) {
            if (nicePeopleTextView != null) {
                nicePeopleTextView.setVisibility(View.VISIBLE);
                nicePeopleRecyclerView.setVisibility(View.VISIBLE);
                nicePeopleView.setVisibility(View.VISIBLE);
                nicePeopleAdapter.setNewData(data);
            }

        } else {
            if (nicePeopleTextView != null) {
                nicePeopleTextView.setVisibility(View.GONE);
                nicePeopleRecyclerView.setVisibility(View.GONE);
                nicePeopleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets a dark status-bar font on the given activity, then checks the order indicator again the
     * same way onStart does.
     */
    public void initBar(Activity mActivity) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true).init();
        initAddress();
    }
}
