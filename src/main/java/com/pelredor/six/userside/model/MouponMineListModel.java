/*
 * Response envelope for a list of coupon records: an int code, a message and a list of DataBean
 * entries, each a mutable record of one coupon with its user, order, area, item and classification
 * fields. All members are plain getters and setters, and nothing interprets code or filters the
 * list, so callers decide success from code and must handle data being null, since it starts
 * unset.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class MouponMineListModel {

    /**
     * Defaults to 0 when never set, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Starts as null, not an empty list; getData returns the stored reference itself, so edits
     * made through it change this model.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry type. Eight of its sixteen fields are typed Object, so their concrete
     * types depend on whoever fills them and must be checked before any cast.
     */
    public static class DataBean {

        private String id;
        /**
         * CpCouponGetCouponReceiveModel keeps appCode, modelId and useDate as Strings, but here
         * they are Object, so a value copied between the two needs a conversion.
         */
        private Object appCode;
        private Object modelId;
        private String couponId;
        private Object couponCode;
        private Object createDate;
        /**
         * The only primitive in DataBean: an unset value reads as 0 rather than null.
         */
        private int issued;
        private Object useDate;
        private Object couponState;
        private String extUserOpenId;
        private String extOrderNumber;
        private String areaName;
        private String itemCode;
        private String classifyId;
        /**
         * pageSize and pageNum sit on each entry rather than on the envelope, and being Object
         * they may be null.
         */
        private Object pageSize;
        private Object pageNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }

        public Object getModelId() {
            return modelId;
        }

        public void setModelId(Object modelId) {
            this.modelId = modelId;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public Object getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(Object couponCode) {
            this.couponCode = couponCode;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public int getIssued() {
            return issued;
        }

        public void setIssued(int issued) {
            this.issued = issued;
        }

        public Object getUseDate() {
            return useDate;
        }

        public void setUseDate(Object useDate) {
            this.useDate = useDate;
        }

        public Object getCouponState() {
            return couponState;
        }

        public void setCouponState(Object couponState) {
            this.couponState = couponState;
        }

        public String getExtUserOpenId() {
            return extUserOpenId;
        }

        public void setExtUserOpenId(String extUserOpenId) {
            this.extUserOpenId = extUserOpenId;
        }

        public String getExtOrderNumber() {
            return extOrderNumber;
        }

        public void setExtOrderNumber(String extOrderNumber) {
            this.extOrderNumber = extOrderNumber;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }
    }
}
