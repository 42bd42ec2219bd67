/*
 * Holds four string ids for a flash-sale reminder: msId, goodsId, skuId and userId. Each is set
 * separately, and nothing checks that they belong together, so a skuId from another goods is
 * stored without complaint.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 秒杀提醒
 */
public class RemindSeckillParam {
    private String msId;
    private String goodsId;
    private String skuId;
    private String userId;

    public String getMsId() {
        return msId;
    }

    public void setMsId(String msId) {
        this.msId = msId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
