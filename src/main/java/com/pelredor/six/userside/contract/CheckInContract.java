/*
 * Declares check-in requests keyed by a date String, with their View callbacks. A check-in answers
 * with a single CheckInModel, the record with a list of them, and today's check with a Boolean.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CheckInModel;

import java.util.List;

public class CheckInContract {



    public  interface Presenter extends RxPresenter<View>{
        /**
         * All three requests take reqDate as a String, so its format is set by the caller.
         */
        void checkIn(String reqDate);
        void getCheckInRecord(String reqDate);
        void queryTodayCheck(String reqDate);

    }
    public  interface View extends BaseView{
        void checkInSuccess(CheckInModel model);
        void getCheckInRecordSuccess(List<CheckInModel> model);
        void queryTodayCheckSuccess(Boolean model);

    }
}
