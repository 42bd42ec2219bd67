package com.netease.nim.uikit.business.chatroom.module;

import java.util.List;

/**
 * Content of a mixed card message (type "7"): linkType "goods" with goods, "shop" with shops, or
 * "text".
 */
public class TodayRecommendCommodityOrShopModel {

    private String linkType;
    private List<GoodsBeanBean> goodsBean;
    private List<ShopBeanBean> shopBean;

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public List<GoodsBeanBean> getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(List<GoodsBeanBean> goodsBean) {
        this.goodsBean = goodsBean;
    }

    public List<ShopBeanBean> getShopBean() {
        return shopBean;
    }

    public void setShopBean(List<ShopBeanBean> shopBean) {
        this.shopBean = shopBean;
    }

    public static class GoodsBeanBean {
        private String id;
        private String title;
        private String introduction;
        private String coverImage;
        private int salePrice;//单位:分
        private int sale;
        private String shopId;
        private String shopName;
        private String shopLogo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }
    }

    public static class ShopBeanBean {
        private String id;
        private String name;
        private String introduction;
        private String coverImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }
}
