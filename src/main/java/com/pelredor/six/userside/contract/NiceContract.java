/*
 * Declares one argument-free request, nicePeople, whose View callback receives a list of
 * NicePeopleModel, with RxPresenter<View> binding the Presenter to this View.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.NicePeopleModel;

import java.util.List;

public class NiceContract {



    public  interface Presenter extends RxPresenter<View>{
        void nicePeople();

    }
    public  interface View extends BaseView{
        void nicePeopleSuccess(List<NicePeopleModel> model);

    }
}
