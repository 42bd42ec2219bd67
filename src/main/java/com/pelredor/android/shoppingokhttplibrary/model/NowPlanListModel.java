/*
 * One seckill session: a name and a start time kept as a long that is 0 when never set, with no
 * time unit fixed here.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 秒杀场次
 */
public class NowPlanListModel {
    private String msName;
    private long msStartTime;

    public String getMsName() {
        return msName;
    }

    public void setMsName(String msName) {
        this.msName = msName;
    }

    public long getMsStartTime() {
        return msStartTime;
    }

    public void setMsStartTime(long msStartTime) {
        this.msStartTime = msStartTime;
    }
}
