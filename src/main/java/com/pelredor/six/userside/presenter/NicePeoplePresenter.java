/*
 * Fetches a list of NicePeopleModel entries through MissionService, the same interface
 * MissionPresenter uses. The list is passed whole to the view's nicePeopleSuccess before the base
 * onNext, and the subscription is kept in mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.NiceContract;
import com.pelredor.six.userside.model.NicePeopleModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class NicePeoplePresenter extends BasePresenter<NiceContract.View> implements NiceContract.Presenter {

    @Override
    public void nicePeople() {
        mCompositeDisposable.add(mRetrofit.create(Apis.MissionService.class)
                .nicePeople("10010013")
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<NicePeopleModel>>(mView, false) {
                    @Override
                    public void onNext(List<NicePeopleModel> list) {
                        mView.nicePeopleSuccess(list);
                        super.onNext(list);
                    }
                }));

    }
}
