package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ScoreContract;
import com.pelredor.six.userside.model.ScoreListModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

/**
 * Presenter for the paged score list.
 */
public class ScorePresenter extends BasePresenter<ScoreContract.View> implements ScoreContract.Presenter {
    @Override
    public void getScoreList(String url, int pageNum, int pageSize, int handleType) {
        // The first argument is a fixed string literal, the same on every call; the caller's url
        // goes second. The paging values are passed through unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.taskService.class).getScoreList("10010013", url, pageNum, pageSize, handleType)
                .compose(RxScheduler.<ScoreListModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ScoreListModel>(mView, false) {
                    @Override
                    public void onNext(ScoreListModel result) {
                        mView.getScoreListSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
