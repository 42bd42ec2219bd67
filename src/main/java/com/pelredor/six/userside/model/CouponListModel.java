/*
 * Models a coupon list response as three nested levels: the top object holds an integer code, a
 * message and a list of DataBean entries. Each DataBean points to one CpDiscountCouponBean, which
 * in turn points to one CpDiscountCouponModelVoBean. Every level is a static nested class with
 * plain getters and setters and no logic, and every level implements Serializable. The whole tree
 * can therefore be serialized together only if the list and each Object-typed value in it are
 * Serializable or null. Getters return the stored references themselves, so a caller that changes
 * a returned list or nested object changes this one.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.List;

public class CouponListModel implements Serializable {

    /**
     * Nothing here interprets code; an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * data is null until set; callers iterating it must handle both null and an empty list.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference; later changes to that list by the caller show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer CouponListModel instance; each
     * element of the data list is one of these.
     */
    public static class DataBean implements Serializable {

        private String areaName;
        /**
         * appCode is typed Object here but String in CpDiscountCouponBean, so the two cannot be
         * compared or copied without a cast.
         */
        private Object appCode;
        private String classifyId;
        private CpDiscountCouponBean cpDiscountCoupon;
        /**
         * couponCode, couponState, modelId, pageNum, pageSize and useDate are Object, so whatever
         * type is assigned is kept as is and must be checked before casting.
         */
        private Object couponCode;
        private String couponId;
        private Object couponState;
        private String createDate;
        private String extOrderNumber;
        private String extUserOpenId;
        private String id;
        /**
         * issued is a primitive int, so an unset value reads as 0.
         */
        private int issued;
        private String itemCode;
        private Object modelId;
        private Object pageNum;
        private Object pageSize;
        private Object useDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns Object; a caller needing text must check the runtime type first, e.g. with
         * instanceof String.
         */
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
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

        /**
         * Returns null when no nested coupon object was set, so check before reading its fields.
         */
        public CpDiscountCouponBean getCpDiscountCoupon() {
            return cpDiscountCoupon;
        }

        /**
         * Stores the reference as given; the nested object is shared, not copied.
         */
        public void setCpDiscountCoupon(CpDiscountCouponBean cpDiscountCoupon) {
            this.cpDiscountCoupon = cpDiscountCoupon;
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

        /**
         * Static nested type held by each DataBean; here id and modelId are Strings, while
         * DataBean keeps modelId as Object.
         */
        public static class CpDiscountCouponBean implements Serializable {

            /**
             * applyState, imposeDate, issuedNumber and sendAllNumber are primitive ints and read
             * as 0 when unset.
             */
            private int applyState;
            private String appCode;
            private String createDate;
            private CpDiscountCouponModelVoBean cpDiscountCouponModelVo;
            /**
             * Date fields are kept as Strings, so any date comparison needs parsing first; nothing
             * here checks their format or order.
             */
            private String endDate;
            private String grantEndDate;
            private String grantStartDate;
            private String id;
            private int imposeDate;
            private int issuedNumber;
            private String itemCode;
            private String modelId;
            private int sendAllNumber;
            private String startDate;
            private String updateDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public String getAppCode() {
                return appCode;
            }

            public void setAppCode(String appCode) {
                this.appCode = appCode;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Returns the innermost object, or null when it was never set.
             */
            public CpDiscountCouponModelVoBean getCpDiscountCouponModelVo() {
                return cpDiscountCouponModelVo;
            }

            public void setCpDiscountCouponModelVo(CpDiscountCouponModelVoBean cpDiscountCouponModelVo) {
                this.cpDiscountCouponModelVo = cpDiscountCouponModelVo;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getGrantEndDate() {
                return grantEndDate;
            }

            public void setGrantEndDate(String grantEndDate) {
                this.grantEndDate = grantEndDate;
            }

            public String getGrantStartDate() {
                return grantStartDate;
            }

            public void setGrantStartDate(String grantStartDate) {
                this.grantStartDate = grantStartDate;
            }

            public int getImposeDate() {
                return imposeDate;
            }

            public void setImposeDate(int imposeDate) {
                this.imposeDate = imposeDate;
            }

            public int getIssuedNumber() {
                return issuedNumber;
            }

            public void setIssuedNumber(int issuedNumber) {
                this.issuedNumber = issuedNumber;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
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

            public String getUpdateDate() {
                return updateDate;
            }

            /**
             * Stores the text as given, without parsing.
             */
            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Innermost level, reached through CpDiscountCouponBean.getCpDiscountCouponModelVo().
             */
            public static class CpDiscountCouponModelVoBean implements Serializable {

                /**
                 * The four cp* fields are typed Object, so their contents are not fixed here and
                 * callers must cast; each must also hold a Serializable value or null for the tree
                 * to serialize.
                 */
                private Object cpFullGiveItems;
                private Object cpUseAreas;
                private Object cpUseClassifies;
                private Object cpUseItems;
                private String createDate;
                /**
                 * frontAmount, frontArea, frontClassify, frontItem, meetAmount, modelCode,
                 * modelState and sendArea are primitive ints that read as 0 until set.
                 */
                private int frontAmount;
                private int frontArea;
                private int frontClassify;
                private int frontItem;
                private String gameCode;
                private String id;
                private int meetAmount;
                private String merchantId;
                private int modelCode;
                private String modelName;
                private int modelState;
                private int sendArea;
                private String updateDate;
                /**
                 * useAmount and useDiscount are doubles, so they keep fractions but carry binary
                 * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double useAmount;
                private double useDiscount;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getCpFullGiveItems() {
                    return cpFullGiveItems;
                }

                public void setCpFullGiveItems(Object cpFullGiveItems) {
                    this.cpFullGiveItems = cpFullGiveItems;
                }

                public Object getCpUseAreas() {
                    return cpUseAreas;
                }

                public void setCpUseAreas(Object cpUseAreas) {
                    this.cpUseAreas = cpUseAreas;
                }

                public Object getCpUseClassifies() {
                    return cpUseClassifies;
                }

                public void setCpUseClassifies(Object cpUseClassifies) {
                    this.cpUseClassifies = cpUseClassifies;
                }

                public Object getCpUseItems() {
                    return cpUseItems;
                }

                public void setCpUseItems(Object cpUseItems) {
                    this.cpUseItems = cpUseItems;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public int getFrontAmount() {
                    return frontAmount;
                }

                public void setFrontAmount(int frontAmount) {
                    this.frontAmount = frontAmount;
                }

                public int getFrontArea() {
                    return frontArea;
                }

                public void setFrontArea(int frontArea) {
                    this.frontArea = frontArea;
                }

                public int getFrontClassify() {
                    return frontClassify;
                }

                public void setFrontClassify(int frontClassify) {
                    this.frontClassify = frontClassify;
                }

                public int getFrontItem() {
                    return frontItem;
                }

                public void setFrontItem(int frontItem) {
                    this.frontItem = frontItem;
                }

                public String getGameCode() {
                    return gameCode;
                }

                public void setGameCode(String gameCode) {
                    this.gameCode = gameCode;
                }

                public int getMeetAmount() {
                    return meetAmount;
                }

                public void setMeetAmount(int meetAmount) {
                    this.meetAmount = meetAmount;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }

                public int getModelCode() {
                    return modelCode;
                }

                /**
                 * Any int is accepted; nothing keeps it in step with modelName.
                 */
                public void setModelCode(int modelCode) {
                    this.modelCode = modelCode;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public int getModelState() {
                    return modelState;
                }

                public void setModelState(int modelState) {
                    this.modelState = modelState;
                }

                public int getSendArea() {
                    return sendArea;
                }

                public void setSendArea(int sendArea) {
                    this.sendArea = sendArea;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public double getUseAmount() {
                    return useAmount;
                }

                /**
                 * Stores the double as given; no range check is made, so negative or NaN values
                 * are kept.
                 */
                public void setUseAmount(double useAmount) {
                    this.useAmount = useAmount;
                }

                /**
                 * Returns 0.0 when never set.
                 */
                public double getUseDiscount() {
                    return useDiscount;
                }

                public void setUseDiscount(double useDiscount) {
                    this.useDiscount = useDiscount;
                }
            }
        }
    }
}
