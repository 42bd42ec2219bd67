/*
 * Generic page holding only its records list, which stays null until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import java.util.List;

/**
 * 分页数据
 */
public class BasePage<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
