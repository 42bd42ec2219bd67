/*
 * Groups a list of NowDataListModel plans with a list of NowPlanListModel entries in one
 * container; both lists start null, and the getters return the stored list references unchanged.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * @desc 类描述：秒杀商品
 */

public class NowGoodsListModel {
    private List<NowDataListModel> dataList;
    private List<NowPlanListModel> planList;

    public List<NowDataListModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<NowDataListModel> dataList) {
        this.dataList = dataList;
    }

    public List<NowPlanListModel> getPlanList() {
        return planList;
    }

    public void setPlanList(List<NowPlanListModel> planList) {
        this.planList = planList;
    }

}
