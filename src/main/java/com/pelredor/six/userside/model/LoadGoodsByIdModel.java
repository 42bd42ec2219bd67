/*
 * Holds one goods record: name, cover image, two price strings, merchant id and an integer flag,
 * plus a detail bean, an image list, a list of spec groups and a list of SKUs. The nested beans
 * only store values. The one piece of logic is SpecsSkuBean.hasSpec. It takes a list of the same
 * DetailsBean type that each specDetail group holds, so a group from specDetail can be checked
 * against each entry of specsSku. It tests whether an SKU's combined spec name contains a given
 * value, while rejecting SKUs that in fact carry a longer value of that group.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class LoadGoodsByIdModel {

    private int id;
    private String name;
    private String coverImg;
    /**
     * price and price1 are Strings, while SpecsSkuBean.itemPrice is an int, so any arithmetic
     * across them needs a parse first.
     */
    private String price;
    private String price1;
    private String merchantId;
    /**
     * isGoods is a primitive int, so a record whose value was never set reads as 0.
     */
    private int isGoods;
    private GoodsDetailBean goodsDetail;
    /**
     * The lists stay null until a setter assigns them, and each getter returns the stored list
     * object itself, so edits made through it show in this record.
     */
    private List<GoodsImagesBean> goodsImages;
    /**
     * Each SpecDetailBean is one group with a label and its own list of values; hasSpec compares
     * an SKU against one such list.
     */
    private List<SpecDetailBean> specDetail;
    /**
     * Each SpecsSkuBean pairs a combined spec name with two primitive ints, itemPrice and
     * itemStack, which read 0 when unset.
     */
    private List<SpecsSkuBean> specsSku;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getIsGoods() {
        return isGoods;
    }

    public void setIsGoods(int isGoods) {
        this.isGoods = isGoods;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public List<GoodsImagesBean> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<GoodsImagesBean> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public List<SpecDetailBean> getSpecDetail() {
        return specDetail;
    }

    public void setSpecDetail(List<SpecDetailBean> specDetail) {
        this.specDetail = specDetail;
    }

    public List<SpecsSkuBean> getSpecsSku() {
        return specsSku;
    }

    public void setSpecsSku(List<SpecsSkuBean> specsSku) {
        this.specsSku = specsSku;
    }

    public static class GoodsDetailBean {

        private String text1;
        private String text2;

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }
    }

    public static class GoodsImagesBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class SpecDetailBean {

        private String specLabel;
        private List<DetailsBean> details;

        public String getSpecLabel() {
            return specLabel;
        }

        public void setSpecLabel(String specLabel) {
            this.specLabel = specLabel;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One value inside a spec group; its type field is a primitive int that reads 0 until set.
         */
        public static class DetailsBean {

            private String specName;
            private String imageUrl;
            private int type;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    public static class SpecsSkuBean {

        private String specName;
        private int itemPrice;
        private int itemStack;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(int itemPrice) {
            this.itemPrice = itemPrice;
        }

        public int getItemStack() {
            return itemStack;
        }

        public void setItemStack(int itemStack) {
            this.itemStack = itemStack;
        }

        /**
         * Whether this SKU's spec name holds value, one of group's values, as a whole value. A name
         * that holds a longer value of the group containing it (XL for L) is that value's SKU, not
         * value's.
         */
        public boolean hasSpec(List<SpecDetailBean.DetailsBean> group, String value) {
            // Quick reject: if value is not a substring of the spec name at all, no longer sibling
            // can matter. specName and value must be non-null here, or contains throws
            // NullPointerException.
            if (!specName.contains(value)) {
                return false;
            }
            // Scan the group for a longer sibling that contains value. Example: with group L, XL,
            // M and value L, the name "XL,Red" has sibling XL, which is longer, contains L and
            // appears in the name, so the result is false. For "L,Red" no sibling qualifies and
            // the result is true.
            for (int i = 0; i < group.size(); i++) {
                String other = group.get(i).getSpecName();
                // The length test skips value itself and siblings of equal or shorter length such
                // as M. Every group entry's spec name must be non-null, since length is called on
                // it.
                if (other.length() > value.length() && other.contains(value) && specName.contains(other)) {
                    return false;
                }
            }
            // An empty group comes straight here, so the result is then just the substring test
            // above.
            return true;
        }
    }
}
