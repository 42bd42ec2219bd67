/*
 * Reads a page of the shopping cart and sends update, delete and add requests through the
 * shoppingCartService API, each reply going to its own view callback. Every method builds the
 * proxy, applies the RxScheduler transformer, and registers its subscriber in the inherited
 * composite disposable, and all four subscribers use the false flag. The three write calls each
 * return a StringModel, and nothing here reloads the cart after a write, so a view that wants
 * fresh contents must call shoppingCart again.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ShoppingCartContract;
import com.pelredor.six.userside.model.ShopCartModel;
import com.pelredor.six.userside.model.ShoppingCartAddModel;
import com.pelredor.six.userside.model.ShoppingCartDeleteModel;
import com.pelredor.six.userside.model.ShoppingCartUpdateModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    @Override
    public void shoppingCart(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged; no bounds are applied here.
        mCompositeDisposable.add(mRetrofit.create(Apis.shoppingCartService.class).shoppingCart(pageNum, pageSize)
                .compose(RxScheduler.<ShopCartModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ShopCartModel>(mView, false) {
                    @Override
                    public void onNext(ShopCartModel result) {
                        mView.shoppingCartSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void shoppingCartUpdate(ShoppingCartUpdateModel model) {
        // Update, delete and add share one shape: a request model goes in as given and a
        // StringModel comes back.
        mCompositeDisposable.add(mRetrofit.create(Apis.shoppingCartService.class).shoppingCartUpdate(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel result) {
                        // The view callback runs before super.onNext, so it sees the reply first.
                        mView.shoppingCartUpdateSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void shoppingCartDelete(ShoppingCartDeleteModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.shoppingCartService.class).shoppingCartDelete(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.shoppingCartDeleteSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void shoppingCartAdd(ShoppingCartAddModel model) {
        // Nothing here prevents two adds of the same item from being sent; each call issues its
        // own request.
        mCompositeDisposable.add(mRetrofit.create(Apis.shoppingCartService.class).shoppingCartAdd(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.shoppingCartAddSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

}
