/*
 * Loads a merchant's shop data through the merchantNewService Retrofit interface: base info,
 * detail, a page of goods search results, services, and comments. Three methods build full
 * endpoint urls by appending a path and the shop id to Apis.BASE_OPEN_MODEL and send them with the
 * fixed "10010013" argument. The other two call service methods with their own fixed or
 * caller-given arguments. Each reply goes to one view callback before the base subscriber's
 * onNext, and each subscription is added to mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import android.net.Uri;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.model.CommentLoadModel;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class MerchantNewPresenter extends BasePresenter<MerchantNewContract.View> implements MerchantNewContract.Presenter {
    //获取商户信息
    @Override
    public void loadMerchantBase(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.merchantNewService.class)
                .shopBaseInfo("10010013",Apis.BASE_OPEN_MODEL+"commodity/v1/shops/"+id)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ShopNewBaseInfo>(mView, false) {
                    @Override
                    public void onNext(ShopNewBaseInfo shopBaseInfo) {
                        mView.loadMerchantBaseSuccess(shopBaseInfo);
                        super.onNext(shopBaseInfo);
                    }
                }));
    }

    @Override
    public void loadMerchantNew(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.merchantNewService.class)
                .shopDetail("10010013",Apis.BASE_OPEN_MODEL+"commodity/v1/shops/detail/"+id)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ShopInfoNew>(mView, false) {
                    @Override
                    public void onNext(ShopInfoNew r) {
                        mView.loadMerchantNewSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void loadMerchantGoodsNew(String asc, String flagId, String id, String keyWord, int page, int pageSize) {
        // Query values are concatenated without encoding, except keyWord, which is URL-encoded
        // (a space as %20). For example, flagId "3", id "42", keyWord "tea", page 1, pageSize 20
        // and asc "true" yield
        // "...shopCategoryId=3&shopId=42&keyword=tea&current=1&size=20&asc=true". A null value
        // becomes the text "null", and verifyStatus=1 and publishStatus=true are always sent.
        mCompositeDisposable.add(mRetrofit.create(Apis.merchantNewService.class)
                .loadMerchantGoods("10010013",Apis.BASE_OPEN_MODEL+"commodity/v1/search/commodity?verifyStatus=1&publishStatus=true&shopCategoryId="+flagId+"&shopId="+id+"&keyword="+Uri.encode(keyWord)+"&current="+page+"&size="+pageSize+"&asc="+asc)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<PageDataRoot>(mView, false) {
                    @Override
                    public void onNext(PageDataRoot r) {
                        // The whole PageDataRoot goes to the view, which tracks any further pages
                        // by calling again with a new page value.
                        mView.loadMerchantGoodsNewSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void loadServiceByClassify(String merchantId, int pageNum, int pageSize) {
        // Only merchantId, pageNum and pageSize vary. The other three arguments are always false, null
        // and 0, and the result goes to loadMerchantServiceNewSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.merchantNewService.class)
                .loadGoodsByClassify(false, null, merchantId, 0, pageNum, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<LoadGoodsByClassifyModel>(mView, false) {
                    @Override
                    public void onNext(LoadGoodsByClassifyModel r) {
                        // Services are delivered as a LoadGoodsByClassifyModel through
                        // loadMerchantServiceNewSuccess, separately from the goods search page.
                        mView.loadMerchantServiceNewSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void scoreLoadMerchant(String url, CommentLoadModel commentLoadModel) {
        // url and commentLoadModel are forwarded unchanged. Unlike the three shop calls, no base
        // url is prepended here, so the caller supplies the url as it should be sent.
        mCompositeDisposable.add(mRetrofit.create(Apis.merchantNewService.class)
                .scoreMerchant(url, commentLoadModel)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CommentModel>(mView, false) {
                    @Override
                    public void onNext(CommentModel r) {
                        // The reply is a single CommentModel, and it is delivered through
                        // loadMerchantCommentSuccess.
                        mView.loadMerchantCommentSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

}
