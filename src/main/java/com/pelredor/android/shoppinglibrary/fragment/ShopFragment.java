/*
 * Builds a shop home screen: it inflates one layout, binds its views, and fills each section from
 * its own asynchronous request through ShoppingClient. A SmartRefreshLayout drives the product
 * grid. Pull-to-refresh resets currentPage to 1, reloads the first page through getData, refreshes
 * the seckill and shop child fragments, and calls initDatas. Load-more raises currentPage and
 * fetches the next page. initDatas starts independent requests for recommendations, shop
 * visibility, activities, the seckill plan, platform activity entries, two ad banners and category
 * icons. The seckill countdown shares curTime between the goods-list callback and a Handler
 * runnable, which calls initDatas again when the countdown reaches zero.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.ViewPageDesignDefaultFragment;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.GlideImageLoader;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.TimeTools;
import com.pelredor.android.shoppinglibrary.activity.MeSeckillListActivity;
import com.pelredor.android.shoppinglibrary.activity.PlaftormActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.SearchActivity;
import com.pelredor.android.shoppinglibrary.activity.SeckillListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingClassifyActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ActivityReceptionAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ActivityShopAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingRecommendAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingRefreshlayoutAdapter;
import com.pelredor.android.shoppinglibrary.model.ShopAdvertisingModel;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppinglibrary.view.SawtoothRelativeLayout;
import com.pelredor.android.shoppinglibrary.view.banner.BannerView;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityModelCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityReceptionCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AdvertisingCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ForegroundCategoriesTreeCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.NiceShopCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.NowGoodsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.PlatformRecommendationCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityReceptionModel;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeModel;
import com.pelredor.android.shoppingokhttplibrary.model.NiceShopModel;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.PlatformRecommendationModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityModelParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityReceptionParam;
import com.pelredor.android.shoppingokhttplibrary.param.AdvertisingParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.param.ForegroundCategoriesTreeParam;
import com.pelredor.android.shoppingokhttplibrary.param.NiceShopParam;
import com.pelredor.android.shoppingokhttplibrary.param.NowGoodsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.PlatformRecommendationParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ShopFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ShopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Receives the countdown text on each tick of the runnable, formatted from curTime by
     * TimeTools.
     */
    TextView timeRemaining;
    float alphaSecond = 0;

    private String mParam1;
    private String mParam2;
    Button returnButton;
    BannerView bannerView;
    RelativeLayout pllayout;
    TextView title1;
    CustomRoundAngleImageView img1;
    TextView title2;
    ImageView img2;
    RelativeLayout imgRelativelayout2;
    TextView title3;
    ImageView img3;
    RelativeLayout imgRelativelayout3;

    SeckillHorizontalGridManagerShoppingFragment seckillHorizontalGridManagerShoppingFragment;
    TextView seckillTextview;
    TextView shopTextview;
    TextView brandTextview;

    ShopHorizontalLinearManagerShoppingFragment shopHorizontalLinearManagerShoppingFragment;
    BrandHorizontalLinearManagerShoppingFragment brandHorizontalLinearManagerShoppingFragment;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the sale-ordered SKU grid that getData pages through. Page 1 replaces its items and
     * later pages append to them.
     */
    ShoppingRefreshlayoutAdapter mAdapter;
    /**
     * Holds the platform recommendation list, replaced whole by each successful
     * getPlatformRecommendation response in initDatas.
     */
    ShoppingRecommendAdapter shoppingRecommendAdapter;
    RecyclerView recyclerView;
    RecyclerView recommendRecyclerview;
    RelativeLayout shopRelat;
    /**
     * Shows the start hour of the first seckill plan, as formatted in the nowGoodsList success
     * callback.
     */
    TextView time;

    List<AdvertisingModel> listAd;
    /**
     * Image URLs for the top banner. The list is rebuilt on each advertising success in the same
     * order as the response models, so a banner click position indexes the matching model.
     */
    private List<String> list1 = new ArrayList<>();
    Banner youthbanner;

    LinearLayout seckillBg;
    RecyclerView activityRecyclerView;
    ActivityShopAdapter shopAdapter;

    private ArrayList<String> list2 = new ArrayList<>();
    /**
     * Image URLs for the second banner, shopBanner. It is rebuilt like list1 so that banner
     * positions line up with the models of its own response.
     */
    private List<String> list3 = new ArrayList<>();
    Banner shopBanner;

    RecyclerView plaftormActivityRecyclerView;
    LinearLayout plaftormLinearLayout;
    CustomRoundAngleImageView plaftormImage1;
    CustomRoundAngleImageView plaftormImage2;
    CustomRoundAngleImageView plaftormImage3;
    ImageView classimg5;
    RelativeLayout buttonRelativelayout5;
    ImageView classimg4;
    RelativeLayout buttonRelativelayout4;
    ImageView classimg3;
    RelativeLayout buttonRelativelayout3;
    ImageView classimg2;
    RelativeLayout buttonRelativelayout2;
    ImageView classimg1;
    RelativeLayout buttonRelativelayout1;
    TextView moreClass;
    //页码
    int currentPage = 1;
    /**
     * Container that hosts the shop child fragment. It is looked up here but its visibility is not
     * changed in this class.
     */
    FrameLayout shopHorizontalGridManagerShoppingFragment;
    /**
     * Container whose visibility initDatas ties to whether the niceShop request returns any shop.
     */
    FrameLayout brandHorizontalGridManagerShoppingFragment;
    /**
     * Container for the seckill child fragment. The nowGoodsList callback hides or shows it
     * together with seckillBg.
     */
    FrameLayout seckillShoppingFragment;
    /**
     * Child fragment added into R.id.defaultfragment during onCreateView, built from a
     * CommonParams instance.
     */
    ViewPageDesignDefaultFragment viewPageDesignDefaultFragment;
    NestedScrollView nestedSrollView;

    //标题栏
    RelativeLayout searchRelative;
    RelativeLayout relatTopBg;
    SawtoothRelativeLayout sawtoothRelativeLayout;
    TextView editText;
    RelativeLayout upSeckillList;
    IconFontTextview searchIconTextView;

    /**
     * Opens the user's own seckill list when tapped. When there is no token it hands off to the
     * login callback instead.
     */
    IconFontTextview clock;

    public ShopFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopFragment.
     */
    public static ShopFragment newInstance(String param1, String param2) {
        // The values go into the argument Bundle rather than into fields, because the framework
        // recreates fragments through the empty constructor and restores only their arguments.
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        returnButton = view.findViewById(R.id.returnButton);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the outer scroll view back to the top. initViews shows this button only
                // after the user has scrolled more than 1000 pixels.
                nestedSrollView.fullScroll(View.FOCUS_UP);
            }
        });
        time = view.findViewById(R.id.time);
        shopRelat = view.findViewById(R.id.shopRelat);
        pllayout = view.findViewById(R.id.pllayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recommendRecyclerview = (RecyclerView) view.findViewById(R.id.recommendRecyclerview);
        mAdapter = new ShoppingRefreshlayoutAdapter();
        shoppingRecommendAdapter = new ShoppingRecommendAdapter();
        // A two-span grid that never scrolls vertically on its own, so items lay out in pairs and
        // vertical movement is left to the scroll view around the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Same non-scrolling two-column setup as the product grid, used for the recommendation
        // list.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recommendRecyclerview.setLayoutManager(gridLayoutManager2);
        recommendRecyclerview.setAdapter(shoppingRecommendAdapter);
        timeRemaining = view.findViewById(R.id.time_remaining);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        upSeckillList = view.findViewById(R.id.upSeckillList);
        shopTextview = view.findViewById(R.id.shop_textview);
        brandTextview = view.findViewById(R.id.brand_textview);

        // Sets the classic pull header with a black accent colour.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setAccentColor(ContextCompat.getColor(getContext(), R.color.black)));
        // The refresh reloads everything that depends on the first page. Because it calls getData
        // on the seckill and shop child fragments, those fields must be assigned before this
        // listener first runs.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Back to page 1. getData's success path uses this value to decide to clear the grid
            // instead of appending.
            currentPage = 1;
            // Load-more stays off until the page-1 response arrives. getData then turns it back on
            // only if at least 4 records came back, so no load-more can start while the refresh is
            // still in flight.
            refreshLayout.setEnableLoadMore(false);
            CommoditySkusSearchParam param = new CommoditySkusSearchParam();
            param.setForegroundCategoryId("");
            param.setPublishStatus(true);
            param.setVerifyStatus("1");
            param.setKeyword("");
            param.setSize(10);
            // The page number is sent as a string. On refresh it is always "1".
            param.setCurrent(currentPage + "");
            param.setDescs("sale");
            // The city filter is sent only when an area code exists. Without it the search runs
            // with no city code set.
            if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())) {
                // Integer division drops the last two digits and "00" is appended, so an area code
                // of "440305" becomes 4403 and then "440300". The code must parse as a decimal
                // integer here.
                param.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 100 + "00");
            }
            getData(param);
            // Both child fragments reload their own data alongside the main grid.
            seckillHorizontalGridManagerShoppingFragment.getData();
            shopHorizontalLinearManagerShoppingFragment.getData();
            // This niceShop request only controls the shop heading. Any failure, error or empty
            // list hides it, and one or more shops shows it. initDatas below sends niceShop again
            // to drive the shop section containers.
            ShoppingClient.getService(ShoppingServcie.class).niceShop(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NiceShopParam(), new NiceShopCallBack<List<NiceShopModel>>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    shopTextview.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(Response response, List<NiceShopModel> niceShopModels) {
                    if (niceShopModels.size() > 0) {
                        shopTextview.setVisibility(View.VISIBLE);
                    } else {
                        shopTextview.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    shopTextview.setVisibility(View.GONE);
                }
            });
            // Reloads every non-paged section: banners, activities, seckill plan, categories and
            // the rest.
            initDatas();
        });
        // Builds the same query as the refresh with currentPage advanced by one, so the server
        // returns the next slice of 10.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page counter goes up before the request is sent. getData's failure and error
            // paths step it back, so a retry asks for the same page again.
            currentPage++;
            CommoditySkusSearchParam param = new CommoditySkusSearchParam();
            param.setForegroundCategoryId("");
            param.setPublishStatus(true);
            param.setKeyword("");
            param.setVerifyStatus("1");
            param.setSize(10);
            param.setDescs("sale");
            if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())) {
                param.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 100 + "00");
            }
            param.setCurrent(currentPage + "");
            getData(param);
        });
        // Triggers the refresh listener, which loads page 1 of the grid and the rest of the
        // screen.
        refreshLayout.autoRefresh();

        // Reads the tapped row's ids from the adapter's current data at that position and opens
        // the details screen with them. Here skuId comes from the record's own id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                intent.putExtra("commodityId", mAdapter.getData().get(position).getCommodityId());
                intent.putExtra("shopId", mAdapter.getData().get(position).getShopId());
                intent.putExtra("skuId", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // Same navigation as the product grid, except that skuId comes from getCommoditySkuId on
        // the recommendation model.
        shoppingRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                intent.putExtra("commodityId", shoppingRecommendAdapter.getData().get(position).getCommodityId());
                intent.putExtra("shopId", shoppingRecommendAdapter.getData().get(position).getShopId());
                intent.putExtra("skuId", shoppingRecommendAdapter.getData().get(position).getCommoditySkuId());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sendRelat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the host activity to the app-level button callback, which decides what
                // this entry does.
                ShoppingUIApp.buttonCallBack.taskCallBack(getActivity());
            }
        });
        upSeckillList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SeckillListActivity.class));
            }
        });
        youthbanner = view.findViewById(R.id.youthbanner);

        seckillBg = view.findViewById(R.id.seckillBg);

        shopBanner = view.findViewById(R.id.shopBanner);

        searchIconTextView = view.findViewById(R.id.search_IconTextView);
        shopAdapter = new ActivityShopAdapter();
        activityRecyclerView = (RecyclerView) view.findViewById(R.id.activityRecyclerView);
        // Vertical list that does not scroll itself, used for the activity models set by
        // initDatas.
        LinearLayoutManager scoresManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scoresManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityRecyclerView.setLayoutManager(scoresManager);
        activityRecyclerView.setAdapter(shopAdapter);
        clock = view.findViewById(R.id.clock);
        clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token the tap goes to the app's login callback and returns without
                // opening the seckill list.
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    ShoppingUIApp.loginCallBack.loginCallBack(getActivity());
                    return;
                }
                startActivity(new Intent(getContext(), MeSeckillListActivity.class));
            }
        });

        plaftormActivityRecyclerView = view.findViewById(R.id.plaftormActivityRecyclerView);
        plaftormLinearLayout = view.findViewById(R.id.plaftormLinearLayout);
        plaftormImage1 = view.findViewById(R.id.plaftormImage1);
        plaftormImage2 = view.findViewById(R.id.plaftormImage2);
        plaftormImage3 = view.findViewById(R.id.plaftormImage3);
        //商品分类
        classimg5 = (ImageView) view.findViewById(R.id.classimg5);
        buttonRelativelayout5 = (RelativeLayout) view.findViewById(R.id.buttonRelativelayout5);
        classimg4 = (ImageView) view.findViewById(R.id.classimg4);
        buttonRelativelayout4 = (RelativeLayout) view.findViewById(R.id.buttonRelativelayout4);
        classimg3 = (ImageView) view.findViewById(R.id.classimg3);
        buttonRelativelayout3 = (RelativeLayout) view.findViewById(R.id.buttonRelativelayout3);
        classimg2 = (ImageView) view.findViewById(R.id.classimg2);
        buttonRelativelayout2 = (RelativeLayout) view.findViewById(R.id.buttonRelativelayout2);
        classimg1 = (ImageView) view.findViewById(R.id.classimg1);
        buttonRelativelayout1 = (RelativeLayout) view.findViewById(R.id.buttonRelativelayout1);
        moreClass = view.findViewById(R.id.more_class);
        // Opens the category screen with no "select" extra, unlike the icon taps further down,
        // which pass an index.
        moreClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShoppingClassifyActivity.class));
            }
        });
        bannerView = view.findViewById(R.id.banner);
        title1 = view.findViewById(R.id.title1);
        img1 = view.findViewById(R.id.img1);
        title2 = view.findViewById(R.id.title2);
        img2 = view.findViewById(R.id.img2);
        imgRelativelayout2 = view.findViewById(R.id.imgRelativelayout2);
        title3 = view.findViewById(R.id.title3);
        img3 = view.findViewById(R.id.img3);
        imgRelativelayout3 = view.findViewById(R.id.imgRelativelayout3);
        seckillTextview = view.findViewById(R.id.seckill_textview);
        seckillShoppingFragment = view.findViewById(R.id.seckillShoppingFragment);
        shopHorizontalGridManagerShoppingFragment = view.findViewById(R.id.shopHorizontalGridManagerShoppingFragment);
        brandHorizontalGridManagerShoppingFragment = view.findViewById(R.id.brandHorizontalGridManagerShoppingFragment);
        nestedSrollView = view.findViewById(R.id.nestedSrollView);
        searchRelative = view.findViewById(R.id.search_relative);
        sawtoothRelativeLayout = view.findViewById(R.id.sawtoothRelativeLayout);
        editText = view.findViewById(R.id.editText);
        relatTopBg = view.findViewById(R.id.relat_top_bg);

        // initViews only wires the scroll listener. initDatas loads the sections immediately, and
        // the refresh started above calls it again when that refresh runs.
        initViews();
        initDatas();

        // The default child fragment is configured through CommonParams before it is created with
        // newInstance.
        CommonParams commonParams = new CommonParams();
        commonParams.setOpenPage(1);
        commonParams.setPage(5);
        viewPageDesignDefaultFragment = ViewPageDesignDefaultFragment.newInstance(commonParams);
        // Child fragments go through getChildFragmentManager so their lifecycle follows this
        // fragment. The commit is applied asynchronously, not right away.
        getChildFragmentManager().beginTransaction().add(R.id.defaultfragment, viewPageDesignDefaultFragment).commit();

        // Kept in a field because the refresh listener calls its getData method.
        seckillHorizontalGridManagerShoppingFragment = SeckillHorizontalGridManagerShoppingFragment.newInstance("");
        getChildFragmentManager().beginTransaction().add(R.id.seckillShoppingFragment, seckillHorizontalGridManagerShoppingFragment).commit();

        // Also kept in a field so the refresh listener can reload it.
        shopHorizontalLinearManagerShoppingFragment = ShopHorizontalLinearManagerShoppingFragment.newInstance(null, "");
        getChildFragmentManager().beginTransaction().add(R.id.shopHorizontalGridManagerShoppingFragment, shopHorizontalLinearManagerShoppingFragment).commit();

        // The search field only navigates. Tapping it opens SearchActivity instead of taking input
        // here.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        return view;
    }

    /**
     * Hides the keyboard for whichever view holds focus in the host activity. It does nothing if
     * no view has focus or that view is not attached to a window.
     */
    protected void hideSoftInput() {
        View localView = getActivity().getCurrentFocus();
        if (localView != null && localView.getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide request is skipped when the input method reports that it is not active.
            // HIDE_NOT_ALWAYS lets the system keep a keyboard that the user opened explicitly.
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private OnFragmentInteractionListener mListener;

    /**
     * Forwards the uri to the host while it is attached. After onDetach, mListener is null and the
     * call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener. Otherwise attaching fails
        // at once with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Each request below runs on its own and updates only its own section, so their completion
     * order does not matter. It is called from onCreateView, from each refresh and when the
     * seckill countdown expires.
     */
    public void initDatas() {
        ShoppingClient.getService(ShoppingServcie.class).getPlatformRecommendation(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new PlatformRecommendationParam(), new PlatformRecommendationCallBack<List<PlatformRecommendationModel>>() {
            @Override
            public void onSuccess(Response response, List<PlatformRecommendationModel> platformRecommendationModels) {
                // setNewData replaces the whole recommendation list rather than appending to it.
                shoppingRecommendAdapter.setNewData(platformRecommendationModels);
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
        // Decides visibility of the shop block and the brand container together: one or more shops
        // shows both, an empty list hides both. Failure and error leave them as they were.
        ShoppingClient.getService(ShoppingServcie.class).niceShop(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NiceShopParam(), new NiceShopCallBack<List<NiceShopModel>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, List<NiceShopModel> niceShopModels) {
                if (niceShopModels.size() > 0) {

                    shopRelat.setVisibility(View.VISIBLE);
                    brandHorizontalGridManagerShoppingFragment.setVisibility(View.VISIBLE);
                } else {
                    shopRelat.setVisibility(View.GONE);
                    brandHorizontalGridManagerShoppingFragment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        // Replaces the activity list. Failure and error leave the previous list on screen.
        ShoppingClient.getService(ShoppingServcie.class).activityModel(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new ActivityModelParam(), new ActivityModelCallBack<List<ActivityModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<ActivityModel> activityModels) {
                shopAdapter.setNewData(activityModels);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
        // Feeds both the seckill start hour and the countdown, and decides whether the seckill
        // section is shown.
        ShoppingClient.getService(ShoppingServcie.class).nowGoodsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NowGoodsListParam(), new NowGoodsListCallBack<NowGoodsListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, NowGoodsListModel nowGoodsListModel) {
                // A null or empty plan list, a null or empty data list, or a first data entry with
                // no goods each hide both seckillBg and the seckill fragment container.
                if (nowGoodsListModel.getPlanList() != null) {
                    if (nowGoodsListModel.getPlanList().size() > 0) {
                        // Only the first plan is used. Its start time is epoch milliseconds, and
                        // the Date built from it is a java.util.Date subclass, so SimpleDateFormat
                        // can format it.
                        Date currentDate = new Date(nowGoodsListModel.getPlanList().get(0).getMsStartTime());
                        // "HH" gives the 24-hour start hour in the device's default time zone. A
                        // 14:00 start, for example, shows as "14" followed by the hour suffix.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
                        time.setText(simpleDateFormat.format(currentDate) + "点");
                        // 开始时间后两小时结束
                        long start_date = nowGoodsListModel.getPlanList().get(0).getMsStartTime() + 2 * 60 * 60 * 1000;
                        //获取当前时间
                        long end_date = System.currentTimeMillis();
                        // Milliseconds left in the round. For a start at 10:00 the round ends at
                        // 12:00, so at 11:30 different is 1,800,000.
                        long different = start_date - end_date;

                        // Seeds the value that the runnable counts down from.
                        curTime = different;
                        // Cancels any pending tick first. Without this, a second response would
                        // start a second chain and the countdown would drop two seconds per
                        // second.
                        mHandler.removeCallbacks(runnable);
                        // Ticks start only while time remains. When the round is already over, no
                        // tick is posted and timeRemaining keeps its previous text.
                        if (different > 0) {
                            mHandler.postDelayed(runnable, 1000); //开始倒计时
                        }
                        // Visibility here depends on the goods of the first data entry only.
                        if (nowGoodsListModel.getDataList() != null) {
                            if (nowGoodsListModel.getDataList().size() > 0) {
                                if (nowGoodsListModel.getDataList().get(0).getGoodsList().size() < 1) {
                                    seckillBg.setVisibility(View.GONE);
                                    seckillShoppingFragment.setVisibility(View.GONE);
                                } else {
                                    seckillBg.setVisibility(View.VISIBLE);
                                    seckillShoppingFragment.setVisibility(View.VISIBLE);
                                }
                            } else {
                                seckillBg.setVisibility(View.GONE);
                                seckillShoppingFragment.setVisibility(View.GONE);
                            }
                        } else {
                            seckillBg.setVisibility(View.GONE);
                            seckillShoppingFragment.setVisibility(View.GONE);
                        }

                    } else {
                        seckillBg.setVisibility(View.GONE);
                        seckillShoppingFragment.setVisibility(View.GONE);
                    }
                } else {
                    seckillBg.setVisibility(View.GONE);
                    seckillShoppingFragment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        // Chooses one of several layouts for the platform activity entries from the number of
        // entries returned.
        ShoppingClient.getService(ShoppingServcie.class).getActivityReception(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", new ActivityReceptionParam(), new ActivityReceptionCallBack<List<ActivityReceptionModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<ActivityReceptionModel> activityReceptionModels) {
                // With no entries the whole platform block is hidden and the method returns.
                // Nothing later in this class makes pllayout visible again.
                if (activityReceptionModels.size() == 0) {
                    pllayout.setVisibility(View.GONE);
                    return;
                }
                // Exactly three entries use the fixed row of three rounded images instead of the
                // recycler view.
                if (activityReceptionModels.size() == 3) {
                    plaftormLinearLayout.setVisibility(View.VISIBLE);
                    plaftormActivityRecyclerView.setVisibility(View.GONE);
                    // Each image loads only when ContextUtils accepts the current context for
                    // Glide. The click listener is set either way.
                    if (ContextUtils.isValidContextForGlide(getContext())) {
                        Glide.with(getContext()).load(activityReceptionModels.get(0).getCoverImage()).into(plaftormImage1);
                    }
                    // The listener captures the response list, so a tap opens the entry that was
                    // at that index in the response that set the listener.
                    plaftormImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PlaftormActivityActivity.class);
                            intent.putExtra("id", activityReceptionModels.get(0).getId());
                            startActivity(intent);
                        }
                    });
                    if (ContextUtils.isValidContextForGlide(getContext())) {
                        Glide.with(getContext()).load(activityReceptionModels.get(1).getCoverImage()).into(plaftormImage2);
                    }
                    plaftormImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PlaftormActivityActivity.class);
                            intent.putExtra("id", activityReceptionModels.get(1).getId());
                            startActivity(intent);
                        }
                    });
                    if (ContextUtils.isValidContextForGlide(getContext())) {
                        Glide.with(getContext()).load(activityReceptionModels.get(2).getCoverImage()).into(plaftormImage3);
                    }
                    plaftormImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PlaftormActivityActivity.class);
                            intent.putExtra("id", activityReceptionModels.get(2).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // Any count other than 0 or 3 goes to the recycler view, with a span count or
                    // orientation picked by size.
                    plaftormLinearLayout.setVisibility(View.GONE);
                    plaftormActivityRecyclerView.setVisibility(View.VISIBLE);
                    ActivityReceptionAdapter activityReceptionAdapter = null;
                    // One entry uses a single-column grid, and the adapter is built with 1.
                    if (activityReceptionModels.size() == 1) {
                        activityReceptionAdapter = new ActivityReceptionAdapter(1);
                        GridLayoutManager recommendLayoutManager = new GridLayoutManager(getContext(), 1) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        plaftormActivityRecyclerView.setLayoutManager(recommendLayoutManager);
                    } else if (activityReceptionModels.size() == 2) {
                        activityReceptionAdapter = new ActivityReceptionAdapter(2);
                        GridLayoutManager recommendLayoutManager = new GridLayoutManager(getContext(), 2) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        plaftormActivityRecyclerView.setLayoutManager(recommendLayoutManager);
                    } else if (activityReceptionModels.size() > 3) {
                        activityReceptionAdapter = new ActivityReceptionAdapter(3);
                        LinearLayoutManager scoresManager = new LinearLayoutManager(getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        scoresManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        plaftormActivityRecyclerView.setLayoutManager(scoresManager);
                    }
                    // The adapter is set and filled only in the branches above, because it stays
                    // null when none of them matches.
                    if (activityReceptionAdapter != null) {
                        plaftormActivityRecyclerView.setAdapter(activityReceptionAdapter);
                        activityReceptionAdapter.setNewData(activityReceptionModels);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

        // One parameter object serves both advertising requests below, so both banners are
        // filtered by the same area, city and province codes.
        AdvertisingParam advertisingParam = new AdvertisingParam();
        // The raw area code is sent as is, even when it is empty.
        advertisingParam.setAreaCode(ShoppingUIApp.city.getAdCode());
        if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())) {
            // Same truncation as the search city code. "440305" gives city "440300", and dividing
            // by 10000 gives 44, so the province is "440000".
            advertisingParam.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 100 + "00");
            advertisingParam.setProvinceCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 10000 + "0000");
        } else {
            // Without an area code, both derived codes are sent as empty strings.
            advertisingParam.setCityCode("");
            advertisingParam.setProvinceCode("");
        }
        // The URL is the base from the "app.base.url" system property, or the fallback when that
        // property is unset, followed by the advertising path and the slot constant. The header
        // name and content arguments are passed as null for this call.
        ShoppingClient.getService(ShoppingServcie.class).advertising(null, null, System.getProperty("app.base.url", "http://api.shop.example/") + "advertising/v1/item/" + ShopAdvertisingModel.SCYDBLB, advertisingParam, new AdvertisingCallBack<List<AdvertisingModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<AdvertisingModel> advertisingModels) {
                // Cleared on every success so that a reload replaces the banner images instead of
                // adding to them.
                list1.clear();
                if (list1.size() == 0) {
                    // Builds one URL per model in response order. Type-1 entries get the snapshot
                    // query appended, and all others use their display URL unchanged.
                    for (int i = 0; i < advertisingModels.size(); i++) {
                        // 类型1取视频截帧作为封面
                        if (advertisingModels.get(i).getDisplayType() == 1) {

                            String url = advertisingModels.get(i).getDisplayUrl() + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,m_fast";
                            list1.add(url);
                        } else {
                            list1.add(advertisingModels.get(i).getDisplayUrl());
                        }
                    }
                }
                // Starts the banner with the new list, using GlideImageLoader to load each URL.
                youthbanner.setImages(list1)
                        .setImageLoader(new GlideImageLoader())
                        .start();
                // The position maps straight into advertisingModels, which holds only because
                // list1 was built one-to-one in the same order.
                youthbanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(getActivity(), advertisingModels.get(position));
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
        // Second banner slot. It has the same flow as the top banner but uses a different slot
        // constant and fills list3 and shopBanner.
        ShoppingClient.getService(ShoppingServcie.class).advertising(null, null, System.getProperty("app.base.url", "http://api.shop.example/") + "advertising/v1/item/" + ShopAdvertisingModel.SCYZJLB, advertisingParam, new AdvertisingCallBack<List<AdvertisingModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<AdvertisingModel> advertisingModels) {
                // Cleared so each success rebuilds shopBanner from scratch.
                list3.clear();
                if (list3.size() == 0) {
                    for (int i = 0; i < advertisingModels.size(); i++) {
                        // 类型1取视频截帧作为封面
                        if (advertisingModels.get(i).getDisplayType() == 1) {

                            String url = advertisingModels.get(i).getDisplayUrl() + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,m_fast";
                            list3.add(url);
                        } else {
                            list3.add(advertisingModels.get(i).getDisplayUrl());
                        }
                    }
                }
                // shopBanner uses the same image loader as the top banner.
                shopBanner.setImages(list3)
                        .setImageLoader(new GlideImageLoader())
                        .start();
                shopBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(getActivity(), advertisingModels.get(position));
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
        // 前台分类
        ShoppingClient.getService(ShoppingServcie.class).foregroundCategoriesTree(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new ForegroundCategoriesTreeParam(false), new ForegroundCategoriesTreeCallBack<List<ForegroundCategoriesTreeModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<ForegroundCategoriesTreeModel> foregroundCategoriesTreeModels) {
                // Loads up to five category icons into fixed slots. Five or more fill all slots,
                // while one to four fill only that many from the first. A null list skips both the
                // icons and the click listeners.
                if (foregroundCategoriesTreeModels != null) {
                    // Icons load only when ContextUtils accepts the context for Glide, but the
                    // click listeners below are set either way.
                    if (ContextUtils.isValidContextForGlide(getContext())) {
                        if (foregroundCategoriesTreeModels.size() >= 5) {
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(0).getIcon()).into(classimg1);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(1).getIcon()).into(classimg2);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(2).getIcon()).into(classimg3);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(3).getIcon()).into(classimg4);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(4).getIcon()).into(classimg5);
                        } else if (foregroundCategoriesTreeModels.size() == 1) {
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(0).getIcon()).into(classimg1);
                        } else if (foregroundCategoriesTreeModels.size() == 2) {
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(0).getIcon()).into(classimg1);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(1).getIcon()).into(classimg2);
                        } else if (foregroundCategoriesTreeModels.size() == 3) {
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(0).getIcon()).into(classimg1);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(1).getIcon()).into(classimg2);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(2).getIcon()).into(classimg3);
                        } else if (foregroundCategoriesTreeModels.size() == 4) {
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(0).getIcon()).into(classimg1);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(1).getIcon()).into(classimg2);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(2).getIcon()).into(classimg3);
                            Glide.with(getContext()).load(foregroundCategoriesTreeModels.get(3).getIcon()).into(classimg4);
                        }
                    }
                    // Each slot opens the category screen with "select" set to its zero-based
                    // index.
                    classimg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size guard makes empty slots do nothing. With three categories,
                            // for example, taps on slots 4 and 5 are ignored.
                            if (foregroundCategoriesTreeModels.size() >= 1) {
                                Intent intent = new Intent(getContext(), ShoppingClassifyActivity.class);
                                intent.putExtra("select", 0);
                                startActivity(intent);
                            }
                        }
                    });

                    classimg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (foregroundCategoriesTreeModels.size() >= 2) {
                                Intent intent = new Intent(getContext(), ShoppingClassifyActivity.class);
                                intent.putExtra("select", 1);
                                startActivity(intent);
                            }
                        }
                    });

                    classimg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (foregroundCategoriesTreeModels.size() >= 3) {
                                Intent intent = new Intent(getContext(), ShoppingClassifyActivity.class);
                                intent.putExtra("select", 2);
                                startActivity(intent);
                            }
                        }
                    });

                    classimg4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (foregroundCategoriesTreeModels.size() >= 4) {
                                Intent intent = new Intent(getContext(), ShoppingClassifyActivity.class);
                                intent.putExtra("select", 3);
                                startActivity(intent);
                            }
                        }
                    });

                    classimg5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (foregroundCategoriesTreeModels.size() >= 5) {
                                Intent intent = new Intent(getContext(), ShoppingClassifyActivity.class);
                                intent.putExtra("select", 4);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Links the return-to-top button to the scroll position of nestedSrollView.
     */
    public void initViews() {
        nestedSrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Shows the button only past 1000 pixels of vertical scroll and hides it again on
                // scrolling back above that.
                if (scrollY > 1000) {
                    returnButton.setVisibility(View.VISIBLE);
                } else {
                    returnButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks ImmersionBar for dark status-bar icons on the given activity. Nothing in this class
     * calls it.
     */
    public void initBar(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps onButtonPressed from calling into a detached activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner view's resources when the fragment is destroyed.
        bannerView.releaseBanner();
        // Removes any pending countdown tick so the runnable does not keep running after the
        // fragment is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Contract that onAttach requires of the host context.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches one page of sale-ordered SKUs with the given param. It either replaces the grid
     * (currentPage 1) or appends to it. Failure and error end the refresh or load-more animation.
     */
    public void getData(CommoditySkusSearchParam param) {
        // Success, failure and error all run against the currentPage value current at callback
        // time, which the refresh and load-more listeners set just before calling here.
        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The refresh animation is always ended. The load-more animation is ended only for
                // pages after the first, and the page counter is stepped back so a retry requests
                // the same page.
                refreshLayout.finishRefresh();
                if (currentPage > 1) {
                    currentPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Response response, CommoditySkusSearchModel commoditySkusSearchModel) {

                // When the refresh layout is disabled, the refresh and load-more state is left
                // untouched, but the records below are still added.
                if (refreshLayout.isEnabled()) {
                    // Page 1 means a refresh, so the header is closed and the grid is cleared
                    // before the new records are added.
                    if (currentPage == 1) {
                        refreshLayout.finishRefresh();
                        // Clears any earlier "no more data" mark so load-more can work again after
                        // a refresh.
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        if (commoditySkusSearchModel != null && commoditySkusSearchModel.getRecords() != null) {
                            // Fewer than 4 records turn load-more off. With 3 records, for
                            // example, there is no further paging, even though 10 were requested.
                            refreshLayout.setEnableLoadMore(commoditySkusSearchModel.getRecords().size() < 4 ? false : true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Clears the adapter's backing list directly. The addData call below then
                        // puts in the fresh first page.
                        mAdapter.getData().clear();
                    } else {
                        // For later pages, 4 or more records leave paging open. Fewer records end
                        // the footer in its no-more-data state, so no further loads start.
                        if (commoditySkusSearchModel != null && commoditySkusSearchModel.getRecords() != null && commoditySkusSearchModel.getRecords().size() >= 4) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }


                // Records are appended on every page. On page 1 the list was emptied just above,
                // so the net effect is a replacement.
                if (commoditySkusSearchModel != null && commoditySkusSearchModel.getRecords() != null) {
                    mAdapter.addData(commoditySkusSearchModel.getRecords());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure: the refresh ends, and for pages after the first the
                // counter steps back and the load-more footer closes.
                refreshLayout.finishRefresh();
                if (currentPage > 1) {
                    currentPage--;
                    refreshLayout.finishLoadMore();
                }

            }
        });

    }

    /**
     * Milliseconds left in the current seckill round. The nowGoodsList callback sets it and the
     * runnable decreases it by 1000 per tick.
     */
    private long curTime = 0;
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * so every countdown tick runs on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * One tick of the seckill countdown. It is started and restarted only by the nowGoodsList
     * success callback, and it is cancelled in onDestroy.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The time is decreased before display, so the first tick, one second after posting,
            // already shows one second less than the computed remainder.
            curTime = curTime - 1000;
            timeRemaining.setText(TimeTools.getCountTimeByLong(curTime));
            // Re-posts itself while time remains, so a 1,800,000 ms remainder gives 1800 ticks
            // before the reload branch runs.
            if (curTime > 0) {
                mHandler.postDelayed(this, 1000); //每隔1000ms执行该runnable

            } else {
                // When the round ends, reload everything so the next plan's start time and goods
                // replace the expired ones. Each success of the goods-list request with time left
                // restarts this runnable.
                initDatas();
            }
        }
    };

}
