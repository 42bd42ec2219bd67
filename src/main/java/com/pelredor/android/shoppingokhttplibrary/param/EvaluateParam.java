/*
 * Holds a rating: the target id, a target type code, a score, text and images, with no range or
 * type checks.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 评价
 */
public class EvaluateParam {
    private String targetId;
    /**
     * type decides how targetId is read; a code outside the list, such as 3, is still stored.
     */
    private Integer type;//1:店铺 2:商品 4:订单 0:快送员
    /**
     * score has no bounds here; null, 0 and negative values are all kept.
     */
    private Integer score;
    private String content;
    private String images;//图片，逗号分隔

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
