/*
 * Form data of a whole-house post: title, subtitle, cover, layout, area, cost, location, who did
 * the work, and two lists, the spaces and the question-and-answer pairs. It is serializable, and
 * serializing it also serializes both lists, so their elements must be serializable too, as
 * QuestionAndAnswer is. Area and cost are boxed Floats, so null can mean not entered, while isHire
 * is an int that reads 0 until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param.house;

import java.io.Serializable;
import java.util.List;

/**
 * 整屋帖子
 */
public class WholeHouseParams implements Serializable {
    private String appId;
    private String cacheKey;//本地草稿key
    private String title;
    private String subTitle;
    private String coverImage;
    private String apartment;//户型
    private Float useArea;//面积
    /**
     * The unit is ten thousand, so 12.5 stands for 125,000.
     */
    private Float cost;//花费（万）
    private String province;
    private String city;
    private int isHire;//0:自己装修 1:找人装修
    /**
     * Null until set; the getter returns this same list, so changes made through it change this
     * object.
     */
    private List<HouseSpace> fwholeHouses;
    private List<QuestionAndAnswer> fhouseAnswers;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public Float getUseArea() {
        return useArea;
    }

    public void setUseArea(Float useArea) {
        this.useArea = useArea;
    }

    public Float getCost() {
        return cost;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsHire() {
        return isHire;
    }

    public void setIsHire(int isHire) {
        this.isHire = isHire;
    }

    public List<HouseSpace> getFwholeHouses() {
        return fwholeHouses;
    }

    public void setFwholeHouses(List<HouseSpace> fwholeHouses) {
        this.fwholeHouses = fwholeHouses;
    }

    public List<QuestionAndAnswer> getFhouseAnswers() {
        return fhouseAnswers;
    }

    public void setFhouseAnswers(List<QuestionAndAnswer> fhouseAnswers) {
        this.fhouseAnswers = fhouseAnswers;
    }
}
