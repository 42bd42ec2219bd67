/*
 * Wraps a list of keyword records, each holding one keyWord string, through plain getters and
 * setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 热门搜索词
 */
public class ItemGoodsKeywordModel {
    /**
     * Null until set; callers must handle that before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }
}
