/*
 * Holds a commodity id and a commodity SKU id as boxed Longs, filled either by the two-argument
 * constructor or by setters after the no-argument one.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 查询多规格SkuId查询其他信息
 * skuId,commodityId
 * （微商后台）
 *
 */

public class QueryBySkuIdParam {

    private Long commoditySkuId;
    private Long commodityId;

    /**
     * Takes the commodity id first and the SKU id second, the reverse of the field order; both are
     * Long, so swapped arguments still compile.
     */
    public QueryBySkuIdParam(Long commodityId, Long commoditySkuId) {
        this.commodityId = commodityId;
        this.commoditySkuId = commoditySkuId;
    }

    public Long getCommoditySkuId() {
        return commoditySkuId;
    }

    public void setCommoditySkuId(Long commoditySkuId) {
        this.commoditySkuId = commoditySkuId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public QueryBySkuIdParam() {
    }
}
