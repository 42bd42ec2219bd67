/*
 * Generic page of results with the records plus paging counters, unlike BasePage, which carries
 * records alone.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import java.util.List;

/**
 * 分页数据
 */
public class RootBase<T> {
    private List<T> records;
    /**
     * The counters are plain ints, so a value absent from a response reads as 0 rather than null.
     */
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
