/*
 * Order-process requests and their callbacks: processing, selection, confirm-or-cancel and a
 * worker list for a process. Each request has its own Success callback, and failures reach the
 * screen through BaseView.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ConfirmOrCancelModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.FlRunProcessModel;
import com.pelredor.six.userside.model.SelectedModel;
import com.pelredor.six.userside.model.StringModel;

import java.util.List;

public class ServiceContract {

    public interface Presenter extends RxPresenter<View> {
        void flRunProcess(FlRunProcessModel model);

        void selected(SelectedModel model);

        /**
         * type is handed back in confirmOrCancelSuccess, so the view can tell which action an
         * answer belongs to.
         */
        void confirmOrCancel(ConfirmOrCancelModel model, int type);

        void workers(String processId, String type);
    }

    public interface View extends BaseView {
        void flRunProcessSuccess(StringModel model);

        void selectedSuccess(StringModel model);

        void confirmOrCancelSuccess(StringModel model, int type);

        void workersSuccess(List<DialogPopSelectShopModel> model);
    }
}
