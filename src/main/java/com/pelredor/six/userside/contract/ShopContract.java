/*
 * Shop screen requests: itemMerchant loads a shop's details by id, and getUserByMerchantId loads
 * the user tied to a merchant id. Each is answered by its own Success callback.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;

public class ShopContract {

    public interface Presenter extends RxPresenter<View> {
        void itemMerchant(String id);

        void getUserByMerchantId(String merchantId);
    }

    public interface View extends BaseView {
        void itemMerchantSuccess(ShopDetailsModel model);

        void getUserByMerchantIdSuccess(ShopMessageDetails model);
    }
}
