/*
 * Holds one page of goods as a list of GoodsInfoNew records, null until setRecords is called.
 */
package com.pelredor.six.userside.model.merchant;

import java.util.List;

public class PageDataRoot {

    private List<GoodsInfoNew> records;

    public List<GoodsInfoNew> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsInfoNew> records) {
        this.records = records;
    }
}
