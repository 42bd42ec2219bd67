/*
 * Holds one named goods category together with its list of goods; each good carries an id, name,
 * cover image and price, all stored as strings, with no logic beyond getters and setters.
 */
package com.pelredor.six.userside.activity.merchant;

import java.util.List;

public class ClassifyGoodsModel {

    private String name;
    /**
     * Stays null until set, and getItemGoods hands back this same list, so a caller that edits it
     * changes the model.
     */
    private List<ItemGoodsBean> itemGoods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemGoodsBean> getItemGoods() {
        return itemGoods;
    }

    public void setItemGoods(List<ItemGoodsBean> itemGoods) {
        this.itemGoods = itemGoods;
    }

    public static class ItemGoodsBean {

        private String id;
        private String name;
        private String coverImg;
        /**
         * The price is text, so any number formatting or arithmetic happens in the code that reads
         * it.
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
