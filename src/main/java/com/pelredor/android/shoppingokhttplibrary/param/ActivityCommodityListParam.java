/*
 * Collects the filter and paging values for listing the goods in an activity category. Every field
 * is a boxed type, so any one can stay null, which is distinct from 0.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心分类下的商品
 */
public class ActivityCommodityListParam {
    private String requirement;
    private Long categoryId;
    private String type;
    /**
     * Nothing here sets defaults or checks ranges: page and size stay null until set, and no check
     * stops a size of 0 or a negative page.
     */
    private Integer page;
    private Integer size;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
