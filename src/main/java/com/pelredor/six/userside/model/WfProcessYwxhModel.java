/*
 * Pairs a broadId with a list of item lines. The list is null until set, and the setter keeps the
 * given reference rather than copying it.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class WfProcessYwxhModel {

    private String broadId;
    private List<ItemGoodsBean> itemGoods;

    public String getBroadId() {
        return broadId;
    }

    public void setBroadId(String broadId) {
        this.broadId = broadId;
    }

    public List<ItemGoodsBean> getItemGoods() {
        return itemGoods;
    }

    public void setItemGoods(List<ItemGoodsBean> itemGoods) {
        this.itemGoods = itemGoods;
    }

    /**
     * A slimmer item line than the other ItemGoodsBean types in this package. It holds only an id,
     * name and cover image, with no spec, quantity or price, and it does not implement
     * Serializable.
     */
    public static class ItemGoodsBean {

        private String goodsId;
        private String goodsName;
        private String coverImage;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
