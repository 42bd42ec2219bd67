/*
 * Builds a shopping category screen with an advert banner, a paged strip of recommended items with
 * page dots, and a category picker whose left list chooses which subcategories fill a three-column
 * grid on the right. onCreateView wires the views and starts three independent requests for
 * adverts, recommendations and the category tree, and each callback fills its own part of the
 * screen when it arrives. classifyPosition is shared by the left-list click handler and the
 * pull-down and pull-up listeners, which step it to the previous or next category and switch those
 * gestures on or off at the ends. The select argument picks the category shown first once the tree
 * arrives.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentclassify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.GlideRoundImageLoader;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingTwoClassifyActivity;
import com.pelredor.android.shoppinglibrary.adapter.ClassifyLeftRecyclerViewAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ClassifyRightRecyclerViewAdapter;
import com.pelredor.android.shoppinglibrary.adapter.DotAdapter;
import com.pelredor.android.shoppinglibrary.model.ShopAdvertisingModel;
import com.pelredor.android.shoppinglibrary.view.MyFooterView;
import com.pelredor.android.shoppinglibrary.view.MyHeaderView;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AdvertisingCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityrecommendListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ForegroundCategoriesTreeCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeModel;
import com.pelredor.android.shoppingokhttplibrary.param.AdvertisingParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityrecommendListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ForegroundCategoriesTreeParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * onCreateView reads ShoppingUIApp.city and the header fields directly, so they must be set before
 * this fragment's view is created.
 */
public class ShoppingDetailsServiceFragment extends Fragment {
    private String mParam2;

    MyHeaderView classicsHeader;
    MyFooterView classicsFooter;

    SmartRefreshLayout refreshLayout;

    ClassifyLeftRecyclerViewAdapter classifyLeftRecyclerViewAdapter;
    ClassifyRightRecyclerViewAdapter classifyRightRecyclerViewAdapter;

    /**
     * Category tree from the last successful request; it is null until then, and isLoad keeps the
     * pull gestures from indexing into it early.
     */
    List<ForegroundCategoriesTreeModel> foregroundCategoriesTreeList;
    /**
     * Recommended items backing both the pager pages and the dot list, so the two have the same
     * count.
     */
    List<CommodityDetailCouponsListModel> commodityDetailCouponsList;

    /**
     * Set once the category tree has arrived; until then both pull listeners do nothing.
     */
    boolean isLoad;

    /**
     * Index of the category highlighted on the left and shown on the right; the click handler and
     * both pull listeners read and update it.
     */
    int classifyPosition = 0;
    /**
     * Index of the dot currently drawn long; it is reset to 0 whenever the dots are rebuilt.
     */
    int topPosition = 0;
    /**
     * Starting category index taken from the arguments, applied when the tree loads.
     */
    int select = 0;

    /**
     * Banner image URLs, one per advert in the same order as the advert list.
     */
    private ArrayList<String> youthbannerList = new ArrayList<>();

    /**
     * Stores the starting category index in the arguments for onCreateView to read back;
     * newInstance(2) opens on the third category once the tree loads.
     */
    public static ShoppingDetailsServiceFragment newInstance(int select) {
        ShoppingDetailsServiceFragment fragment = new ShoppingDetailsServiceFragment();
        Bundle args = new Bundle();
        args.putInt("select", select);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Created only when the recommendation list arrives; the pager adapter is set in the same
     * callback, so no page change can reach the listener before this exists.
     */
    DotAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.one_fragment, container, false);

        // Arguments are optional; without them select stays 0 and the first category is shown.
        if (getArguments() != null) {
            select = getArguments().getInt("select");
        }

        final ViewPager mViewPager = (ViewPager) rootView
                .findViewById(R.id.viewpage);

        RecyclerView dotRecyclerView = (RecyclerView) rootView.findViewById(R.id.dot_recyclerView);
        RecyclerView classifyLeftRecyclerView = (RecyclerView) rootView.findViewById(R.id.classify_left_recyclerview);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        classicsHeader = (MyHeaderView) rootView.findViewById(R.id.classicsHeader);
        classicsFooter = (MyFooterView) rootView.findViewById(R.id.classicsFooter);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        classicsFooter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        RecyclerView classifyRightRecyclerView = (RecyclerView) rootView.findViewById(R.id.classify_right_recyclerview);
        final Banner youthBanner = (Banner) rootView.findViewById(R.id.youthBanner);

        AdvertisingParam advertisingParam = new AdvertisingParam();
        advertisingParam.setAreaCode(ShoppingUIApp.city.getAdCode());
        if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())) {
            // Integer division drops the low digits and zeros are appended: a code of 310115 gives
            // 3101 + "00" = "310100" for the city and 31 + "0000" = "310000" for the province. The
            // code must be numeric for Integer.valueOf to parse it.
            advertisingParam.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 100 + "00");
            advertisingParam.setProvinceCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 10000 + "0000");
        } else {
            // With no area code, both derived codes are sent as empty strings.
            advertisingParam.setCityCode("");
            advertisingParam.setProvinceCode("");
        }

        // Adverts for the ShopAdvertisingModel.FLLB slot come from a base URL that the
        // app.base.url system property can override; on failure or error the banner gets no
        // images.
        ShoppingClient.getService(ShoppingServcie.class)
                .advertising(
                        null,
                        null,
                        System.getProperty("app.base.url", "http://api.shopping.example/") + "advertising/v1/item/" + ShopAdvertisingModel.FLLB,
                        advertisingParam,
                        new AdvertisingCallBack<List<AdvertisingModel>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                            }

                            @Override
                            public void onSuccess(Response response, final List<AdvertisingModel> list) {
                                String s;
                                // The URL list is rebuilt from each response, so the images match
                                // the list that clicks index.
                                youthbannerList.clear();
                                {
                                    // Entries with display type 1 get a processing query appended
                                    // that asks for a still snapshot image, and every other type
                                    // uses its display URL as is. One URL is added per advert
                                    // either way, so banner positions line up with list indexes.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getDisplayType() == 1) {
                                            s = list.get(i).getDisplayUrl() + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,m_fast";
                                            youthbannerList.add(s);
                                        } else {
                                            youthbannerList.add(list.get(i).getDisplayUrl());
                                        }
                                    }
                                }

                                // The rebuilt URL list, style 0, a 5000 ms interval and the
                                // rounded image loader are all set before start() shows the
                                // banner.
                                youthBanner.setImages(youthbannerList)
                                        .setBannerStyle(0)
                                        .setDelayTime(5000)
                                        .setImageLoader(new GlideRoundImageLoader()).start();

                                youthBanner.setOnBannerClickListener(new OnBannerClickListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The click position is treated as one-based: position 1
                                        // hands list entry 0, with the hosting activity, to the
                                        // app-wide advert callback.
                                        ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(getActivity(), list.get(position - 1));
                                    }
                                });
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {

                            }
                        });

        // Recommended items drive the pager and its dots; if this request fails, neither is set
        // up.
        ShoppingClient.getService(ShoppingServcie.class)
                .commodityrecommendList(
                        ShoppingUIApp.headerName,
                        ShoppingUIApp.headerContent,
                        new CommodityrecommendListParam(),
                        new CommodityrecommendListCallBack<List<CommodityDetailCouponsListModel>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {

                            }

                            @Override
                            public void onSuccess(Response response, List<CommodityDetailCouponsListModel> list) {
                                // Stored before the pager adapter is set, because the adapter
                                // reads its count and pages from this field.
                                commodityDetailCouponsList = list;
                                // A new adapter is made for each response. It uses the child
                                // fragment manager because the pages are fragments nested inside
                                // this one.
                                mViewPager.setAdapter(new PictureSlidePagerAdapter(getChildFragmentManager()));

                                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The dots are drawn from their strings: the long string
                                        // marks the current page and the short one the rest. The
                                        // previous page is narrowed first, then the new one is
                                        // widened, so reselecting the same page keeps its dot long.
                                        mAdapter.getData().set(topPosition, "   ");
                                        mAdapter.getData().set(position, "         ");
                                        topPosition = position;
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });

                                // One dot string per item: index 0 gets the long string and the
                                // rest get the short one, matching the pager's first page, so
                                // three items give long, short, short.
                                mAdapter = new DotAdapter();
                                dotRecyclerView.setAdapter(mAdapter);
                                ArrayList<String> data = new ArrayList<String>();
                                for (int i = 0; i < commodityDetailCouponsList.size(); i++) {
                                    if (i == 0) {
                                        data.add("         ");
                                    } else {
                                        data.add("   ");
                                    }
                                }
                                // Reset so the next page change narrows dot 0, which is the one
                                // just drawn long.
                                topPosition = 0;
                                mAdapter.setNewData(data);
                            }
                        });

        classifyLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyLeftRecyclerViewAdapter = new ClassifyLeftRecyclerViewAdapter();
        classifyLeftRecyclerView.setAdapter(classifyLeftRecyclerViewAdapter);

        // The left list starts empty and is filled when the tree request returns.
        getClassify();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The dots run in a single horizontal row.
        dotRecyclerView.setLayoutManager(linearLayoutManager);

        classifyRightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        classifyRightRecyclerViewAdapter = new ClassifyRightRecyclerViewAdapter();
        classifyRightRecyclerView.setAdapter(classifyRightRecyclerViewAdapter);
        classifyRightRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShoppingTwoClassifyActivity.class);
                // Opens the second-level screen with the tapped subcategory's children as the
                // children extra; the cast needs that list to be Serializable.
                intent.putExtra("children", (Serializable) classifyRightRecyclerViewAdapter.getData().get(position).getChildren());
                startActivity(intent);
            }
        });

        // Pulling down steps to the previous category. It acts only once the tree has loaded,
        // finishes the refresh at once because nothing is fetched, and stops the step at 0.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (isLoad && refreshLayout.isEnabled()) {
                refreshLayout.finishRefresh();
                classifyLeftRecyclerViewAdapter.getData().get(classifyPosition).setSelect(false);
                if (classifyPosition > 0) {
                    classifyPosition--;
                }
                classifyLeftRecyclerViewAdapter.getData().get(classifyPosition).setSelect(true);
                classifyLeftRecyclerViewAdapter.notifyDataSetChanged();

                // The gesture flags are recomputed for the new position. Refresh is off at the
                // first category and load more at the last, and each label names the neighbour
                // that gesture would move to, so at index 2 of 5 the header names index 1 and the
                // footer index 3.
                if (classifyPosition == 0) {
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                    classicsHeader.setStrHeaderRefresh("下拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition - 1).getName());
                }

                if (classifyPosition == foregroundCategoriesTreeList.size() - 1) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    classicsFooter.setStrFooterRefresh("上拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition + 1).getName());
                }
                // The grid shows the chosen category's children. The left list was filled from the
                // same response, so its positions match foregroundCategoriesTreeList.
                classifyRightRecyclerViewAdapter.setNewData(foregroundCategoriesTreeList.get(classifyPosition).getChildren());
            }
        });

        // Pulling up steps to the next category; the increment relies on load more being switched
        // off at the last category to keep classifyPosition inside the list.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (isLoad && refreshLayout.isEnabled()) {
                refreshLayout.finishLoadMore();
                classifyLeftRecyclerViewAdapter.getData().get(classifyPosition).setSelect(false);
                classifyPosition++;
                classifyLeftRecyclerViewAdapter.getData().get(classifyPosition).setSelect(true);
                classifyLeftRecyclerViewAdapter.notifyDataSetChanged();

                if (classifyPosition == 0) {
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                    classicsHeader.setStrHeaderRefresh("下拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition - 1).getName());
                }

                if (classifyPosition == foregroundCategoriesTreeList.size() - 1) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    classicsFooter.setStrFooterRefresh("上拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition + 1).getName());
                }
                classifyRightRecyclerViewAdapter.setNewData(foregroundCategoriesTreeList.get(classifyPosition).getChildren());
            }
        });

        // Tapping a category jumps straight to it. The old highlight is cleared through
        // classifyPosition before that index is replaced, then the same flag and label rules as
        // the pull gestures apply.
        classifyLeftRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                classifyLeftRecyclerViewAdapter.getData().get(classifyPosition).setSelect(false);
                classifyPosition = position;
                classifyLeftRecyclerViewAdapter.getData().get(position).setSelect(true);

                classifyRightRecyclerViewAdapter.setNewData(foregroundCategoriesTreeList.get(position).getChildren());

                if (classifyPosition == 0) {
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                    classicsHeader.setStrHeaderRefresh("下拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition - 1).getName());
                }

                if (classifyPosition == foregroundCategoriesTreeList.size() - 1) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    classicsFooter.setStrFooterRefresh("上拉继续浏览" + classifyLeftRecyclerViewAdapter.getData().get(classifyPosition + 1).getName());
                }
                // Notified last so the cleared and new highlights redraw together.
                classifyLeftRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        // The next category loads only when the user pulls up, not on reaching the end of the
        // grid, and a footer drag rate of 2 lets the footer be pulled further.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setFooterMaxDragRate(2);

        classifyRightRecyclerViewAdapter.bindToRecyclerView(classifyRightRecyclerView);

        return rootView;
    }

    /**
     * Requests the full category tree once and sets up the picker from it. Failure and error both
     * turn off refresh and load more, so the pull gestures stay inert without a tree.
     */
    private void getClassify() {
        ShoppingClient.getService(ShoppingServcie.class)
                .foregroundCategoriesTree(
                        ShoppingUIApp.headerName,
                        ShoppingUIApp.headerContent,
                        new ForegroundCategoriesTreeParam(null),
                        new ForegroundCategoriesTreeCallBack<List<ForegroundCategoriesTreeModel>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                            }

                            @Override
                            public void onSuccess(Response response, List<ForegroundCategoriesTreeModel> list) {
                                foregroundCategoriesTreeList = list;

                                // An empty tree turns off both gestures; otherwise the starting
                                // category is marked selected and its children fill the grid if it
                                // has any.
                                if (foregroundCategoriesTreeList.size() > 0) {
                                    // The last category has no next one to pull up to.
                                    if (select == foregroundCategoriesTreeList.size() - 1) {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                    // select must be a valid index into the returned tree here.
                                    foregroundCategoriesTreeList.get(select).setSelect(true);
                                    if (foregroundCategoriesTreeList.get(select).getChildren() != null
                                            && foregroundCategoriesTreeList.get(select).getChildren().size() > 0) {
                                        classifyRightRecyclerViewAdapter.setNewData(foregroundCategoriesTreeList.get(select).getChildren());
                                    }
                                } else {
                                    refreshLayout.setEnableRefresh(false);
                                    refreshLayout.setEnableLoadMore(false);
                                }

                                // A starting index above 0 becomes the current position and allows
                                // pulling back to earlier categories; at 0 there is nothing
                                // earlier, so refresh is off.
                                if (select > 0) {
                                    classifyPosition = select;
                                    refreshLayout.setEnableRefresh(true);
                                } else {
                                    refreshLayout.setEnableRefresh(false);
                                }

                                // Filled after the select flag is set, so the left list first
                                // draws with the starting category highlighted.
                                classifyLeftRecyclerViewAdapter.setNewData(foregroundCategoriesTreeList);

                                // From here on the pull listeners may index into the tree.
                                isLoad = true;
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                            }
                        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Provides one BannerViewPagerItemFragment page per recommended item, built from
     * commodityDetailCouponsList whenever the pager needs a page.
     */
    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return BannerViewPagerItemFragment.newInstance(commodityDetailCouponsList.get(position));
        }

        @Override
        public int getCount() {
            return commodityDetailCouponsList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as changed, so pages are
            // rebuilt whenever the adapter reports a data change.
            return POSITION_NONE;
        }
    }

}
