/*
 * Declares two paged comment list requests, both answered with a CommentsListModel. One covers all
 * comments, and the other covers one goods id filtered by an int starType.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CommentsListModel;

public class MeContract {



    public  interface Presenter extends RxPresenter<View>{

        void wfCommentsList(int pageNum, int pageSize);
        /**
         * The goods id and starType come before pageNum and pageSize.
         */
        void wfCommentsGoodsList(String goodsId, int starType, int pageNum, int pageSize);
    }
    public  interface View extends BaseView{

        void wfCommentsListSuccess(CommentsListModel model);

        void wfCommentsGoodsListSuccess(CommentsListModel model);
    }
}
