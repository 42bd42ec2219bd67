/*
 * A grouped-list entry whose two constructors pass either a header flag and header text, or an
 * ItemInfo, to BaseGroupedItem.
 */
package com.pelredor.six.userside.activity.merchant.personal;

public class DefaultGroupedItem extends BaseGroupedItem<DefaultGroupedItem.ItemInfo> {
    public DefaultGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DefaultGroupedItem(ItemInfo itemInfo) {
        super(itemInfo);
    }

    /**
     * Adds a content string to the inherited title and description.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String content;

        public ItemInfo(String title, String desc, String content) {
            super(title, desc);
            this.content = content;
        }

        /**
         * Leaves content null, so getContent returns null until setContent is called.
         */
        public ItemInfo(String title, String desc) {
            super(title, desc);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
