/*
 * Holds a freight total and a per-shop breakdown as two independent fields. Nothing here sums
 * freightAmount into totalAmount or checks that they agree. Unlike ActivityOrderUsableModel, it
 * does not implement Serializable.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

public class CommoditiesFreightModel {
    /**
     * totalAmount : 0
     * shopFreightInfos : [{"freightAmount":0,"shopId":0}]
     */

    private int totalAmount;
    /**
     * The live list reference is returned and stored without copying; it is null until set.
     */
    private List<ShopFreightInfosBean> shopFreightInfos;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ShopFreightInfosBean> getShopFreightInfos() {
        return shopFreightInfos;
    }

    public void setShopFreightInfos(List<ShopFreightInfosBean> shopFreightInfos) {
        this.shopFreightInfos = shopFreightInfos;
    }

    public static class ShopFreightInfosBean {
        /**
         * freightAmount : 0
         * shopId : 0
         */

        private int freightAmount;
        /**
         * shopId is an int here, while the other models keep shop ids as Strings.
         */
        private int shopId;

        public int getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(int freightAmount) {
            this.freightAmount = freightAmount;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }
}
