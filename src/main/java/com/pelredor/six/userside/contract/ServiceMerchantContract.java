/*
 * One paged merchant search by city and district codes and a position, with current and size for
 * paging; results arrive in serviceMerchantSuccess.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ServiceMerchantModel;

public class ServiceMerchantContract {

    public interface Presenter extends RxPresenter<View> {
        void serviceMerchant(String cityCode, String districtCode, Double longitude, Double latitude, int current, int size);
    }

    public interface View extends BaseView {
        void serviceMerchantSuccess(ServiceMerchantModel model);
    }
}
