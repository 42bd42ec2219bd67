/*
 * Shows one merchant's reviews in a list. The merchant id comes in through the fragment arguments;
 * onCreateView inflates the layout and calls initView, which sends one score-load request whose
 * success callback fills the adapter. A MerchantNewPresenter is attached while the view exists and
 * detached in onDestroyView. The contract callbacks below have empty bodies, so the list is filled
 * only from the scoreLoad callback. Review pictures in the nine-grid cells are drawn through the
 * Glide loader at the bottom of the class.
 */
package com.pelredor.six.userside.fragment.merchant.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreLoadCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreLoadParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.TextMerchantCommentAdapter;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.SimpleArticle;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.view.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CommentMerchantFragment extends Fragment implements MerchantNewContract.View {

    /**
     * Argument key: newInstance writes the id under it and onCreate reads it back, so both must
     * use this same constant.
     */
    private static final String MERCHANT_ID = "merchantId";
    /**
     * Null when the fragment was created without arguments; it is sent as the target item code of
     * the review request.
     */
    private String merchantId;

    private RecyclerView recyclerViewSmart;
    MerchantNewPresenter mPresenter;
    TextMerchantCommentAdapter mAdapter;
    private List<SimpleArticle> mDatas;
    private String secret;
    private String appId;

    public CommentMerchantFragment() {
    }

    /**
     * Puts the merchant id in the arguments rather than a constructor field, so the id is still
     * there when the system recreates the fragment with the empty constructor.
     */
    public static CommentMerchantFragment newInstance(String param1) {
        CommentMerchantFragment fragment = new CommentMerchantFragment();
        Bundle args = new Bundle();
        args.putString(MERCHANT_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString(MERCHANT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_comment_merchant, container, false);
        recyclerViewSmart = inflate.findViewById(R.id.recyclerview_smart);
        initView();
        return inflate;
    }

    /**
     * Runs from onCreateView after recyclerViewSmart is found, so the list view exists before the
     * adapter is attached to it.
     */
    public void initView() {
        mPresenter = new MerchantNewPresenter();
        mPresenter.takeView(this);

        mDatas = new ArrayList<>();
        // setImageLoader is called on the class, not on an instance, so this loader also serves
        // NineGridView cells outside this fragment.
        NineGridView.setImageLoader(new GlideImageLoader());
        mAdapter = new TextMerchantCommentAdapter();
        recyclerViewSmart.setAdapter(mAdapter);
        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(recyclerViewSmart);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the share button in a row is only logged; other child views in the row
                // do nothing here.
                if (view.getId() == R.id.articleShareButton) {
                    Log.d("onItemChildClick", "onItemChildClick");
                }
            }
        });
        // Only page 1 with a page size of 10 is requested, using the fixed app, level and type
        // codes shown, and nothing in this fragment asks for a later page.
        ScoreLoadParam scoreLoadParam=new ScoreLoadParam();
        scoreLoadParam.setAppCode("10010013");
        scoreLoadParam.setScoreLevel(0);
        scoreLoadParam.setMainTypeCode("1");
        scoreLoadParam.setToItemCode(merchantId);
        scoreLoadParam.setPageNumber(1);
        scoreLoadParam.setPageSize(10);
        // The callback touches mAdapter, which is created above before the request is sent, so a
        // fast reply still finds an adapter.
        ShoppingClient.getService(ShoppingServcie.class).scoreLoad(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,scoreLoadParam,new ScoreLoadCallBack<List<CommentShopModel> >() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<CommentShopModel>  result) {
                // A null list leaves the adapter's current rows in place; a non-null list replaces
                // them through setNewData.
                if (result != null) {
                       mAdapter.setNewData(result);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the fragment from the presenter, matching the takeView call in initView.
        mPresenter.dropView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorInfo(String msg, int code) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew shopInfo) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel mComment) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot pageDataRoot) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel loadGoodsByClassifyModel) {

    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopBaseInfo) {

    }

    /**
     * Bridges NineGridView to Glide: each cell's URL is loaded into its ImageView, and
     * ic_default_color is shown if the load fails.
     */
    private class GlideImageLoader implements NineGridView.ImageLoader {


        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().error(R.drawable.ic_default_color))
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // No cached bitmap is offered, so every URL yields null here.
            return null;
        }
    }

}
