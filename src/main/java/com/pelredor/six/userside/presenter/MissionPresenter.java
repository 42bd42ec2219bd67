/*
 * Loads the user's uncompleted plan and a score summary through the MissionService Retrofit
 * interface. Both calls pass full urls built from base constants in Apis and compose the Flowable
 * with RxScheduler's transformer. Each reply goes to a view callback before the base onNext, and
 * the subscriptions are kept in mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.MissionContract;
import com.pelredor.six.userside.model.task.MissionInfo;
import com.pelredor.six.userside.model.task.TaskMainInfo;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

//任务中心
public class MissionPresenter extends BasePresenter<MissionContract.View> implements MissionContract.Presenter {

    @Override
    public void loadMission() {
        mCompositeDisposable.add(mRetrofit.create(Apis.MissionService.class)
                .loadMissionInfo("10010013", Apis.BASE_OPEN_MODEL+"mission/api/v1/plan/uncompleted-plan")
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<MissionInfo>(mView, false) {
                    @Override
                    public void onNext(MissionInfo missionInfo) {
                        mView.loadMissionSuccess(missionInfo);
                        super.onNext(missionInfo);
                    }
                }));

    }

    @Override
    public void loadScoreAll(String userId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.MissionService.class)
                .scoreAllType(Apis.BASE_URL_SYSTEM+"api/v1/handleScore/scoreAllType",userId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<TaskMainInfo>(mView, false) {
                    @Override
                    public void onNext(TaskMainInfo r) {
                        mView.loadAllScoreSuccess(r);
                        super.onNext(r);
                    }
                }));
    }


}
