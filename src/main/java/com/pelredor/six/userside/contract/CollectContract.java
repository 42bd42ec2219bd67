/*
 * Declares add, delete and check requests for a collect entry, each keyed by a refId String and
 * answered with a StringModel. A paged list request returns its result as a CollectServiceModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CollectServiceModel;
import com.pelredor.six.userside.model.StringModel;

public class CollectContract {



    public  interface Presenter extends RxPresenter<View>{

        void itemGoodsCollectAdd(String refId);
        void itemGoodsCollectDelete(String refId);
        void itemGoodsCollectCheck(String refId);
        /**
         * Paging arguments are ints here, with pageNum before pageSize.
         */
        void itemGoodsCollect(int pageNum, int pageSize);

    }
    public  interface View extends BaseView{

        void itemGoodsCollectAddSuccess(StringModel model);
        void itemGoodsCollectDeleteSuccess(StringModel model);
        void itemGoodsCollectCheckSuccess(StringModel model);
        void itemGoodsCollectSuccess(CollectServiceModel model);


    }
}
