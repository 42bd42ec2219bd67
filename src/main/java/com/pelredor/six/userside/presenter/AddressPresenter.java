/*
 * Each method issues one address request through a service created from mRetrofit. RxScheduler
 * runs it on io and delivers the result on the main thread, and the subscription is tracked in
 * mCompositeDisposable. The list call builds its CustomSubscriber with false, while add, update
 * and delete pass true. On a result, the matching view callback runs before
 * CustomSubscriber.onNext.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.AddressContract;
import com.pelredor.six.userside.model.AddAddressModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

/**
 * The user's delivery addresses: list, add, update and delete.
 */
public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    @Override
    public void reiceveAddress() {
        // The result is a List of AddressListModel, the type from the shoppingokhttplibrary
        // package, not from this app's model package.
        mCompositeDisposable.add(mRetrofit.create(Apis.addressService.class).reiceveAddress()
                .compose(RxScheduler.<List<AddressListModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<AddressListModel>>(mView, false) {
                    @Override
                    public void onNext(List<AddressListModel> result) {
                        mView.reiceveAddressSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void reiceveAddressAdd(AddAddressModel request) {
        // Add and update both send an AddAddressModel and expect a StringModel; they differ only
        // in the service method and the view callback.
        mCompositeDisposable.add(mRetrofit.create(Apis.addressService.class).reiceveAddressAdd(request)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.reiceveAddressAddSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void reiceveAddressUpdate(AddAddressModel request) {
        // Disposing or clearing mCompositeDisposable cancels this request while it is still
        // pending.
        mCompositeDisposable.add(mRetrofit.create(Apis.addressService.class).reiceveAddressUpdate(request)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.reiceveAddressUpdateSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void reiceveAddressDelete(ConfirmEndWorkModel request) {
        // Delete takes a ConfirmEndWorkModel as its argument, not an AddAddressModel.
        mCompositeDisposable.add(mRetrofit.create(Apis.addressService.class).reiceveAddressDelete(request)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.reiceveAddressDeleteSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
