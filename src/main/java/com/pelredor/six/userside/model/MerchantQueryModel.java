/*
 * Wraps a list of merchant records, each carrying an id, name, logo, address and an average score;
 * the class only stores and returns values.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class MerchantQueryModel {

    /**
     * Null until setRecords is called; getRecords returns that same list object.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String id;
        private String merchantName;
        private String merchantLogo;
        private String merchantAddress;
        /**
         * Boxed Double, so a merchant without a score can hold null; unboxing it into a double
         * without a check would throw NullPointerException.
         */
        private Double averageScore;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantLogo() {
            return merchantLogo;
        }

        public void setMerchantLogo(String merchantLogo) {
            this.merchantLogo = merchantLogo;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public void setMerchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
        }

        public Double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(Double averageScore) {
            this.averageScore = averageScore;
        }
    }
}
