/*
 * Groups a list of ProductBean entries under one merchant id. Both the outer class and ProductBean
 * implement Serializable, because Java serialization of a ShoppingCarModel also writes the
 * elements of its product list. Each ProductBean stores commodity_price, quantity and stock_num as
 * given, with no checks between them.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarModel implements Serializable {

    private String merchantId;
    /**
     * Null until setProduct is called; getProduct returns the stored list object, so edits made
     * through it change this instance.
     */
    private List<ProductBean> product;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public static class ProductBean implements Serializable {

        private String id;
        private String name;
        /**
         * The snake_case field names carry into the accessor names, such as getImage_url and
         * getCommodity_price.
         */
        private String image_url;
        private String specification;
        /**
         * A double here, while ShoppingCartAddModel.joinPrice is an int, so converting between
         * them can drop a fractional part.
         */
        private double commodity_price;
        private int quantity;
        private int stock_num;
        /**
         * count and clicked are independent booleans, both false until set, and are read through
         * isCount and isClicked.
         */
        private boolean count;
        private boolean clicked;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public double getCommodity_price() {
            return commodity_price;
        }

        public void setCommodity_price(double commodity_price) {
            this.commodity_price = commodity_price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getStock_num() {
            return stock_num;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }

        public boolean isCount() {
            return count;
        }

        public void setCount(boolean count) {
            this.count = count;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
