/*
 * Mutable holder for the fields of a coupon-receive request. Every field is a String that starts
 * as null; each setter stores its argument unchanged and each getter returns it, so nothing here
 * validates, trims or checks a format. MouponMineListModel.DataBean carries the same coupon, user,
 * order, area, item and classify fields.
 */
package com.pelredor.six.userside.model;

public class CpCouponGetCouponReceiveModel {
    private String couponId;
    private String extUserOpenId;
    private String extOrderNumber;
    private String areaName;//客户端区域代码
    private String itemCode;//内容代码，帖子，文章等唯一代码，可用GUID

    private String classifyId;//分类代码，可用于统计除总数外，按某些分类统计的值

     /**
      * Not covered by the field comments above; like the others it is stored exactly as given.
      */
     private String appCode;

      private String modelId;  //    模板id
     /**
      * Kept as a String, so whatever date format the caller writes passes through untouched;
      * nothing here parses or checks it.
      */
     private String useDate;  //    可用日期

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
}
