/*
 * Mutable bean with filter and paging fields: app code, main type code and target item code
 * strings, page number and page size, and a score level, all set through plain setters.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

public class ScoreLoadParam {

    /**
     * appCode : string
     * mainTypeCode : string
     * toItemCode : string
     * pageNumber : 1       当前页
     * pageSize : 10       每页数量
     */

    private String appCode;
    /**
     * A String here, while ScoreAddParam keeps mainTypeCode as an int, so values need converting
     * when copied between the two.
     */
    private String mainTypeCode;
    private String toItemCode;
    /**
     * Primitive ints default to 0, so page number, page size and score level read as 0 unless set;
     * no default page or size is applied here.
     */
    private int pageNumber;
    private int pageSize;
    private int scoreLevel;

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }
    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMainTypeCode() {
        return mainTypeCode;
    }

    public void setMainTypeCode(String mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public String getToItemCode() {
        return toItemCode;
    }

    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
