/*
 * Declares the Presenter's address list, add, update and delete requests and the View callbacks
 * for their results. The list arrives as AddressListModel from the shopping okhttp library, and
 * each of the three edits answers with a StringModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.AddAddressModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;

import java.util.List;

public class AddressContract {



    public  interface Presenter extends RxPresenter<View>{
        /**
         * Takes no arguments, and its result comes back through reiceveAddressSuccess as a list.
         */
        void reiceveAddress();

        void reiceveAddressAdd(AddAddressModel request);
        void reiceveAddressUpdate(AddAddressModel request);

        /**
         * Delete takes a ConfirmEndWorkModel rather than the AddAddressModel used by add and
         * update.
         */
        void reiceveAddressDelete(ConfirmEndWorkModel request);

    }
    public  interface View extends BaseView{

        void reiceveAddressAddSuccess(StringModel model);

        void reiceveAddressUpdateSuccess(StringModel model);
        void reiceveAddressDeleteSuccess(StringModel model);
        void reiceveAddressSuccess(List<AddressListModel> model);

    }
}
