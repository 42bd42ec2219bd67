package com.pelredor.six.userside.activity.merchant.personal;

import java.io.Serializable;

/**
 * One row of a LinkageRecyclerView's right-hand list: either a group header (isHeader, header is
 * the group name) or an item whose info names its group.
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    public boolean isHeader;
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.header = null;
        this.info = info;
    }

    public static class ItemInfo implements Serializable {
        private String title;
        private String group;

        /**
         * group is the name of the header the item belongs to.
         */
        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
