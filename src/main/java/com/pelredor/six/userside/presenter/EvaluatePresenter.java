/*
 * Sends evaluation and scoring requests through the evaluateService Retrofit interface and passes
 * each reply to the EvaluateContract view. Every method uses the same chain. It creates the
 * service from the inherited mRetrofit, calls one endpoint, composes the Flowable with
 * RxScheduler's transformer, and subscribes a CustomSubscriber whose onNext gives the reply to a
 * view success callback before the base onNext runs. Each subscription is added to the inherited
 * mCompositeDisposable so it can be disposed with the rest. The calls are independent of each
 * other, and no state is kept between them.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.CommonProcessModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.ScoreAddModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.View> implements EvaluateContract.Presenter {

    @Override
    public void commonProcess(CommonProcessModel commonProcessModel) {
        // A new service proxy is created from mRetrofit on every call instead of being held in a
        // field, and every method in this class does the same.
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .commonProcess(commonProcessModel)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel r) {
                        // The view receives the reply first, and the base subscriber's onNext runs
                        // only after the view callback returns.
                        mView.commonProcessSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void wfProcessTaskList(String processId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .wfProcessTaskList(processId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<WfProcessTaListModel>>(mView, false) {
                    @Override
                    public void onNext(List<WfProcessTaListModel> list) {
                        mView.wfProcessTaskListSuccess(list);
                        super.onNext(list);
                    }
                }));
    }

    @Override
    public void scoreAdd(String url, ScoreAddModel scoreAddModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .scoreAdd("10010013", url, scoreAddModel)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.scoreAddSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void scoreAddOrder(String url, ScoreAddModel scoreAddModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .scoreAdd("10010013", url, scoreAddModel)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.scoreAddOrderSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void scoreLoad(String url, String appCode, String mainTypeCode, String toItemCode, int pageNumber, int pageSize, int scoreLevel) {
        // pageNumber and pageSize are forwarded unchanged, so paging starts from whatever pageNumber value
        // the caller supplies. scoreLevel is passed as an int.
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .scoreLoad(url, appCode, mainTypeCode, toItemCode, pageNumber, pageSize, scoreLevel)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<CommentModel>>(mView, false) {
                    @Override
                    public void onNext(List<CommentModel> r) {
                        // The list goes to scoreLoadSuccess. The per-user query below returns the
                        // same CommentModel list type through its own callback, so the two result
                        // sets never share a view method.
                        mView.scoreLoadSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void scoreLoadUser(String url, String appCode, String mainTypeCode, String formUserId, int pageNumber, int pageSize, String merchantId, String scoreLevel, String searchType) {
        // Unlike scoreLoad, scoreLevel here is a string, and the result is
        // narrowed by merchantId and searchType. Every argument is forwarded as given.
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .scoreLoadUser(url, appCode, mainTypeCode, formUserId, pageNumber, pageSize, merchantId, scoreLevel, searchType)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<CommentModel>>(mView, false) {
                    @Override
                    public void onNext(List<CommentModel> r) {
                        mView.scoreLoadUserSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void scoreLoadItem(String url, String appCode, String mainTypeCode, String toItemCode) {
        // This uses the same filters as scoreLoad without paging or scoreLevel. The reply is a single
        // EvaluateLoaditemModel rather than a list.
        mCompositeDisposable.add(mRetrofit.create(Apis.evaluateService.class)
                .scoreloadItem(url, appCode, mainTypeCode, toItemCode)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<EvaluateLoaditemModel>(mView, false) {
                    @Override
                    public void onNext(EvaluateLoaditemModel r) {
                        mView.scoreLoadItemSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

}
