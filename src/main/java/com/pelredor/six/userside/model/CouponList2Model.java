/*
 * Models a list of DataBean entries. Each entry holds ids, two issue counters, two pairs of date
 * strings and a nested CpDiscountCouponModelVoBean with a use amount and a model name. Data goes
 * in only through setters and comes out through getters, with no check that the dates are in order
 * or that the counts agree. Because the nested bean is a separate object, reading useAmount needs
 * getCpDiscountCouponModelVo first, and that returns null when it was never set.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class CouponList2Model {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String modelId;
        /**
         * Both counters are primitive ints that default to 0. Nothing here ties issuedNumber to
         * sendAllNumber, so a caller comparing them, for example 3 issued against 10 in total,
         * must do its own bounds checks.
         */
        private int issuedNumber;
        private int sendAllNumber;
        /**
         * All four dates are stored as raw strings with no parsing, so their format and order are
         * whatever the setter received.
         */
        private String startDate;
        private String endDate;
        private String grantStartDate;
        private String grantEndDate;
        private CpDiscountCouponModelVoBean cpDiscountCouponModelVo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public int getIssuedNumber() {
            return issuedNumber;
        }

        public void setIssuedNumber(int issuedNumber) {
            this.issuedNumber = issuedNumber;
        }

        public int getSendAllNumber() {
            return sendAllNumber;
        }

        public void setSendAllNumber(int sendAllNumber) {
            this.sendAllNumber = sendAllNumber;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getGrantStartDate() {
            return grantStartDate;
        }

        public void setGrantStartDate(String grantStartDate) {
            this.grantStartDate = grantStartDate;
        }

        public String getGrantEndDate() {
            return grantEndDate;
        }

        public void setGrantEndDate(String grantEndDate) {
            this.grantEndDate = grantEndDate;
        }

        public CpDiscountCouponModelVoBean getCpDiscountCouponModelVo() {
            return cpDiscountCouponModelVo;
        }

        public void setCpDiscountCouponModelVo(CpDiscountCouponModelVoBean cpDiscountCouponModelVo) {
            this.cpDiscountCouponModelVo = cpDiscountCouponModelVo;
        }

        public static class CpDiscountCouponModelVoBean {

            /**
             * Use amount is an int, so an unset value reads as 0 rather than null.
             */
            private int useAmount;
            private String modelName;

            public int getUseAmount() {
                return useAmount;
            }

            public void setUseAmount(int useAmount) {
                this.useAmount = useAmount;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
