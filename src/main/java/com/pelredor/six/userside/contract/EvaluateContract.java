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
        /**
         * scoreAdd and scoreAddOrder share ScoreAddModel and both report through a StringModel.
         */
        void scoreAdd(String id, ScoreAddModel request);
        void scoreAddOrder(String id, ScoreAddModel request);

        /**
         * The trailing ints are match, grade and labelId, in that order.
         */
        void scoreLoad(String id, String orderId, String serviceId, String content, int match, int grade, int labelId);

        void scoreLoadItem(String id, String orderId,String serviceId,String content);

        /**
         * Here score and type are Strings and serviceType is added, unlike the int labelId of
         * scoreLoad.
         */
        void scoreLoadUser(String id, String orderId, String serviceId, String content, int match, int grade, String serviceType, String score, String type);

        void wfProcessTaskList(String id);

        void commonProcess(CommonProcessModel request);

    }
    public  interface View extends BaseView{
        void scoreAddSuccess(StringModel model);
        void scoreAddOrderSuccess(StringModel model);
        /**
         * scoreLoad and scoreLoadUser both deliver lists of CommentModel.
         */
        void scoreLoadSuccess(List<CommentModel> model);

        void scoreLoadItemSuccess(EvaluateLoaditemModel model);

        void scoreLoadUserSuccess(List<CommentModel> commentModels);

        void wfProcessTaskListSuccess(List<WfProcessTaListModel> commentModels);

        void commonProcessSuccess(StringModel commentModels);
    }
}
