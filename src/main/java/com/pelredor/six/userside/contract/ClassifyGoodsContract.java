/*
 * Declares one Presenter request for a merchant's goods under a classify, with an int classify id
 * and a String merchant id. The View receives the result as a list of ClassifyGoodsModel, a type
 * from the activity.merchant package rather than model.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.activity.merchant.ClassifyGoodsModel;
import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;

import java.util.List;

public class ClassifyGoodsContract {



    public  interface Presenter extends RxPresenter<View>{
        /**
         * Takes a classify id and a merchant id, with no paging.
         */
        void getClassifyGoods(int classifyId, String merchantId);


    }
    public  interface View extends BaseView{


        void classifyGoodsSuccess(List<ClassifyGoodsModel> model);
    }
}
