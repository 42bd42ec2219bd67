/*
 * A grouped-list entry whose two constructors pass either a header flag and header text, or an
 * ItemInfo, to BaseGroupedItem. Its ItemInfo holds content, image URL, cost and id strings.
 */
package com.pelredor.six.userside.activity.merchant.personal;

public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {
    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo itemInfo) {
        super(itemInfo);
    }

    /**
     * The shorter constructors chain into the longer ones, and every field a constructor does not
     * receive stays null.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String content;
        private String imgUrl;
        //商品售价
        private String cost;

        private String id;

        public ItemInfo(String title, String desc, String content) {
            super(title, desc);
            this.content = content;
        }

        public ItemInfo(String title, String desc, String content, String imgUrl) {
            this(title, desc, content);
            this.imgUrl = imgUrl;
        }

        public ItemInfo(String title, String desc, String content, String imgUrl, String cost) {
            this(title, desc, content, imgUrl);
            this.cost = cost;
        }

        /**
         * This constructor chains to the four-argument form, not the five-argument one, and then
         * assigns cost and id itself, so the result matches the five-argument constructor with an
         * id added.
         */
        public ItemInfo(String title, String desc, String content, String imgUrl, String cost, String id) {
            this(title, desc, content, imgUrl);
            this.cost = cost;
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
