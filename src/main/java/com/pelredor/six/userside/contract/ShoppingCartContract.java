/*
 * Cart requests and callbacks: a paged list, then add, update and delete, each taking its own
 * request model. Only the list answers with cart contents (ShopCartModel). The three changes each
 * answer with a StringModel on their own callback, so no updated cart comes back with them.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ShopCartModel;
import com.pelredor.six.userside.model.ShoppingCartAddModel;
import com.pelredor.six.userside.model.ShoppingCartDeleteModel;
import com.pelredor.six.userside.model.ShoppingCartUpdateModel;
import com.pelredor.six.userside.model.StringModel;

public class ShoppingCartContract {

    public interface Presenter extends RxPresenter<View> {
        void shoppingCart(int pageNum, int pageSize);

        void shoppingCartAdd(ShoppingCartAddModel model);

        void shoppingCartUpdate(ShoppingCartUpdateModel model);

        void shoppingCartDelete(ShoppingCartDeleteModel model);
    }

    public interface View extends BaseView {
        void shoppingCartSuccess(ShopCartModel model);

        void shoppingCartAddSuccess(StringModel model);

        void shoppingCartUpdateSuccess(StringModel model);

        void shoppingCartDeleteSuccess(StringModel model);
    }
}
