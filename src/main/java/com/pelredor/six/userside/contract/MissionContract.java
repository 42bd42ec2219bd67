/*
 * Declares a mission load request with no arguments and a score load keyed by an id. They are
 * answered by a MissionInfo and, through loadAllScoreSuccess, by a TaskMainInfo.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.task.MissionInfo;
import com.pelredor.six.userside.model.task.TaskMainInfo;

public class MissionContract {

    public  interface Presenter extends RxPresenter<View>{

        void loadMission();
        void loadScoreAll(String id);
    }

    public  interface View extends BaseView{

        void loadMissionSuccess(MissionInfo model);

        void loadAllScoreSuccess(TaskMainInfo model);
    }
}
