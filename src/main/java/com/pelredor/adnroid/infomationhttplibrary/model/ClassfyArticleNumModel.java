/*
 * Pairs an article type string with an int count, one entry of a per-type tally; the count starts
 * at 0, and neither accessor checks its input.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class ClassfyArticleNumModel {

    /**
     * articleType : aaaa
     * count : 0
     */

    private String articleType;
    private int count;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
