/*
 * Shows each mission of one plan with its progress against its own target. The plan passed to the
 * constructor decides whether every mission is shown as fully done.
 */
package com.pelredor.six.userside.adapter.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.task.MissionInfo;

public class SubMissionTaskAdapter extends BaseQuickAdapter<MissionInfo.RecordsBean.MissionsBean, BaseViewHolder> {
    /**
     * The plan whose missions this adapter lists. It is read on every bind.
     */
    MissionInfo.RecordsBean parent;

    public SubMissionTaskAdapter(MissionInfo.RecordsBean recordsBean) {
        super(R.layout.item_mission_plan_task);
        this.parent = recordsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo.RecordsBean.MissionsBean item) {
        helper.setText(R.id.mission_plan_task_name, item.getName());
        // When the plan's completed count equals its total, each mission reads as full, so a
        // target of 3 shows "3/3" whatever its log says. Otherwise the log's overNum is shown, or
        // 0 when there is no log.
        if (parent.getCompletedCount()==parent.getNumber()){
            helper.setText(R.id.mission_plan_task_step, item.getNumber() + "/" + item.getNumber());
        }else {
            if (item.getLog() != null) {
                helper.setText(R.id.mission_plan_task_step, item.getLog().getOverNum() + "/" + item.getNumber());
            } else {
                helper.setText(R.id.mission_plan_task_step, "0/" + item.getNumber());
            }
        }
    }
}
