/*
 * Fetches one page of demo items and hands it to the view. getListData creates DemoService from
 * the inherited Retrofit and applies the io-to-main transformer from RxScheduler. It subscribes
 * with a CustomSubscriber bound to mView and adds the subscription to the inherited
 * mCompositeDisposable.
 */
package com.pelredor.six.userside.demo.presenter;

import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.demo.DemoApis;
import com.pelredor.six.userside.demo.contract.DemoListActivityContract;
import com.pelredor.six.userside.demo.model.DemoItem;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class DemoListActivityPresenter extends BasePresenter<DemoListActivityContract.View> implements DemoListActivityContract.Presenter {

    @Override
    public void getListData(int currentPage,int pageSize) {
        mCompositeDisposable.add(mRetrofit.create(DemoApis.DemoService.class).getListData(currentPage,pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<DemoItem>>(mView,false){
                    @Override
                    public void onNext(List<DemoItem> demoItems) {
                        // The view gets the result before the base subscriber's onNext runs;
                        // currentPage is the value captured from the call, so the view learns
                        // which page these items belong to.
                        mView.getDataSuccess(demoItems,currentPage);
                        super.onNext(demoItems);
                    }
                }));
    }
}
