/*
 * One paged score-list request against a caller-given url, with pageNum, pageSize and handleType
 * passed through; the page arrives in getScoreListSuccess.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ScoreListModel;

public class ScoreContract {

    public interface Presenter extends RxPresenter<View> {
        void getScoreList(String url, int pageNum, int pageSize, int handleType);
    }

    public interface View extends BaseView {
        void getScoreListSuccess(ScoreListModel model);
    }
}
