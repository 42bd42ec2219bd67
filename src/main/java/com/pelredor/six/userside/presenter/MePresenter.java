/*
 * Loads paged comment lists through the meService Retrofit interface, one filtered by goods id and
 * star type and the other by paging alone. Both methods create the service from mRetrofit and
 * compose with RxScheduler's transformer. Each then subscribes a CustomSubscriber that gives the
 * CommentsListModel to its own view callback before the base onNext, and keeps the subscription in
 * mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.MeContract;
import com.pelredor.six.userside.model.CommentsListModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class MePresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {

    @Override
    public void wfCommentsGoodsList(String goodsId, int starType, int pageNum, int pageSize) {
        // starType is forwarded together with goodsId and the paging values. wfCommentsList
        // below takes only pageNum and pageSize.
        mCompositeDisposable.add(mRetrofit.create(Apis.meService.class)
                .wfCommentsGoodsList(goodsId, starType, pageNum,pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CommentsListModel>(mView, false) {
                    @Override
                    public void onNext(CommentsListModel r) {
                        mView.wfCommentsGoodsListSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void wfCommentsList(int pageNum, int pageSize) {
        // pageNum and pageSize pass through unchanged, so the caller keeps the page counter. Both
        // calls return CommentsListModel, but each reports through a separate view callback.
        mCompositeDisposable.add(mRetrofit.create(Apis.meService.class)
                .wfCommentsList(pageNum, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CommentsListModel>(mView, false) {
                    @Override
                    public void onNext(CommentsListModel r) {
                        mView.wfCommentsListSuccess(r);
                        super.onNext(r);
                    }
                }));
    }
}
