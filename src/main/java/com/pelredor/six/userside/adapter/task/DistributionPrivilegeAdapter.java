/*
 * Lists mission plans with each plan's name and its progress as completed over total. An
 * unfinished plan also gets a nested vertical list of its missions, shown through
 * SubMissionTaskAdapter. A finished plan has its nested list cleared.
 */
package com.pelredor.six.userside.adapter.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.task.MissionInfo;

public class DistributionPrivilegeAdapter extends BaseQuickAdapter<MissionInfo.RecordsBean, BaseViewHolder> {

    public DistributionPrivilegeAdapter() {
        super(R.layout.activity_distribution_privilege_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo.RecordsBean item) {
        helper.setText(R.id.mission_plan_name, item.getPlanName());
        // For example, 2 missions completed out of 5 shows "2/5".
        helper.setText(R.id.mission_plan_step,item.getCompletedCount()+"/"+item.getNumber());
        // Only a plan with fewer completed than required gets the nested list, so 5 of 5 falls to
        // the else branch. A fresh layout manager and adapter are made on each bind, so a recycled
        // row never lists another plan's missions.
        if (item.getCompletedCount() < item.getNumber()) {
            helper.setText(R.id.finish_state, "未完成");
            RecyclerView rlTask = helper.getView(R.id.mission_task_recycle);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rlTask.setLayoutManager(layoutManager);
            SubMissionTaskAdapter subMissionTaskAdapter = new SubMissionTaskAdapter(item);
            rlTask.setAdapter(subMissionTaskAdapter);
            subMissionTaskAdapter.setNewData(item.getMissions());
        } else {
            // Removing the adapter empties any nested list left in this row by an earlier,
            // unfinished plan.
            helper.setText(R.id.finish_state, "已完成");
            ((RecyclerView) helper.getView(R.id.mission_task_recycle)).setAdapter(null);
        }

    }
}
