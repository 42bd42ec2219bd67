package com.pelredor.android.shoppinglibrary.model;

/**
 * One flash-sale time slot: its start time in epoch milliseconds, its status (1 selling, other
 * values upcoming) and whether it is the selected slot.
 */
public class TablayoutModel {
    private long time;
    private int status;
    private boolean select;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
