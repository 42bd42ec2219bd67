/*
 * Declares score and comment requests and their View callbacks. The five score requests each take
 * a url String first. scoreLoad and scoreLoadUser both answer with a list of CommentModel,
 * scoreLoadItem with an EvaluateLoaditemModel, and the two add requests and commonProcess with a
 * StringModel. wfProcessTaskList takes only an id and answers with a list of WfProcessTaListModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.CommonProcessModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.ScoreAddModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;

import java.util.List;

public class EvaluateContract {



    public  interface Presenter extends RxPresenter<View>{
        void scoreAdd(String url, ScoreAddModel request);
        /**
         * Takes the same url and ScoreAddModel as scoreAdd; only its callback name differs.
         */
        void scoreAddOrder(String url, ScoreAddModel request);

        /**
         * The trailing ints are pageNumber, pageSize and scoreLevel, in that order.
         */
        void scoreLoad(String url, String appCode, String mainTypeCode, String toItemCode, int pageNumber, int pageSize, int scoreLevel);

        /**
         * Shares scoreLoad's first four arguments but takes no paging or level.
         */
        void scoreLoadItem(String url, String appCode,String mainTypeCode,String toItemCode);

        /**
         * Here scoreLevel and searchType are Strings and merchantId is added, unlike the int scoreLevel of
         * scoreLoad.
         */
        void scoreLoadUser(String url, String appCode, String mainTypeCode, String formUserId, int pageNumber, int pageSize, String merchantId, String scoreLevel, String searchType);

        void wfProcessTaskList(String id);

        void commonProcess(CommonProcessModel request);

    }
    public  interface View extends BaseView{
        void scoreAddSuccess(StringModel model);
        void scoreAddOrderSuccess(StringModel model);
        void scoreLoadSuccess(List<CommentModel> model);

        void scoreLoadItemSuccess(EvaluateLoaditemModel model);

        void scoreLoadUserSuccess(List<CommentModel> commentModels);

        void wfProcessTaskListSuccess(List<WfProcessTaListModel> commentModels);

        void commonProcessSuccess(StringModel commentModels);
    }
}
