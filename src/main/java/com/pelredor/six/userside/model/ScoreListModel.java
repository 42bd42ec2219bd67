/*
 * Wraps a list of score records, each with an integer type, an amount that may be absent, and
 * several text fields, including a creation time kept as a string.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.List;

public class ScoreListModel {

    /**
     * Null until setRecords is called; ScoreListModel itself is not Serializable, only its nested
     * record class is.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Implements Serializable, so a single record can be serialized on its own without the
     * wrapping list.
     */
    public static class RecordsBean implements Serializable {

        /**
         * type is a primitive int that reads 0 when unset. amount below is a boxed Integer and can
         * be null, so check it before unboxing.
         */
        private int type;
        private Integer amount;
        private String scoreType;
        private String enlargeField;
        private String handleText;
        private String remark;
        /**
         * createTime is kept as a String; this class does no parsing or format check on it.
         */
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public String getScoreType() {
            return scoreType;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }

        public String getEnlargeField() {
            return enlargeField;
        }

        public void setEnlargeField(String enlargeField) {
            this.enlargeField = enlargeField;
        }

        public String getHandleText() {
            return handleText;
        }

        public void setHandleText(String handleText) {
            this.handleText = handleText;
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
