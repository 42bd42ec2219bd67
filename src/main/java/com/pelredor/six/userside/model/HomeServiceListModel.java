/*
 * Models one group with an id, a name and an image path, plus a list of ItemGoodsListBean entries.
 * Each entry is a flat set of id, name, cover image and price strings. The group keeps whatever
 * list reference setItemGoodsList receives, so changes made to that list after setting show
 * through getItemGoodsList.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class HomeServiceListModel {

    private String id;
    private String name;
    private String imagePath;
    /**
     * getItemGoodsList returns null until this is set, so iteration needs a null check as well as
     * handling an empty list.
     */
    private List<ItemGoodsListBean> itemGoodsList;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<ItemGoodsListBean> getItemGoodsList() {
        return itemGoodsList;
    }

    public void setItemGoodsList(List<ItemGoodsListBean> itemGoodsList) {
        this.itemGoodsList = itemGoodsList;
    }

    public static class ItemGoodsListBean {

        private String id;
        private String name;
        private String coverImg;
        /**
         * Price is text, and no numeric form or currency is enforced.
         */
        private String price;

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

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
