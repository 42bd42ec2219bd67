/*
 * Wraps a list of records, each holding an int type, an int amount, a remark and a creation time
 * string. The list is null until set, and the setter keeps the caller's list reference rather than
 * a copy.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class UserWalletLOGcurrentModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested class, so a record can be built without an outer instance.
     */
    public static class RecordsBean {

        private int type;
        /**
         * An int, so only whole units fit; the value 12.5, for example, cannot be stored.
         */
        private int amount;
        private String remark;
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
