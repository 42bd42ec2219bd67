/*
 * Holds one advertisement record as plain mutable properties, with a getter and setter for each
 * field and no logic of its own. Because it implements Serializable it can be written to a stream
 * or put in a Bundle. That works only while every value held in its Object-typed fields is itself
 * Serializable or null.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class AdMainModel implements Serializable {

    /**
     * Primitive int fields such as this one read as 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private int id;
    private int advMainId;
    private String positionName;
    private String positionCode;
    private String showClient;
    private String content;
    private String addUrl;
    private String sizeDes;
    private int sort;
    private int state;
    private String adName;
    private String adCode;
    /**
     * adDesc, dataCode1, dataCode2, outLinkAddress and dataCode3 are typed Object, so they keep
     * whatever value is assigned and callers must check the type before casting.
     */
    private Object adDesc;
    private Object dataCode1;
    private String codeAdShow;
    private Object dataCode2;
    private String codeLinkType;
    /**
     * linkId is a boxed Integer, unlike the other numeric fields, so it can be null; unboxing it,
     * e.g. int id = getLinkId(), then throws NullPointerException.
     */
    private Integer linkId;
    private Object outLinkAddress;
    private Object dataCode3;
    private String codeShowClient;
    /**
     * adClick is a primitive int and reads as 0 until set.
     */
    private int adClick;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdvMainId() {
        return advMainId;
    }

    public void setAdvMainId(int advMainId) {
        this.advMainId = advMainId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getShowClient() {
        return showClient;
    }

    public void setShowClient(String showClient) {
        this.showClient = showClient;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddUrl() {
        return addUrl;
    }

    public void setAddUrl(String addUrl) {
        this.addUrl = addUrl;
    }

    public String getSizeDes() {
        return sizeDes;
    }

    public void setSizeDes(String sizeDes) {
        this.sizeDes = sizeDes;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores the value as given; no range or validity check is made.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * Returns the raw Object; a caller needing text must test it first, e.g. with instanceof
     * String.
     */
    public Object getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(Object adDesc) {
        this.adDesc = adDesc;
    }

    public Object getDataCode1() {
        return dataCode1;
    }

    public void setDataCode1(Object dataCode1) {
        this.dataCode1 = dataCode1;
    }

    public String getCodeAdShow() {
        return codeAdShow;
    }

    public void setCodeAdShow(String codeAdShow) {
        this.codeAdShow = codeAdShow;
    }

    public Object getDataCode2() {
        return dataCode2;
    }

    public void setDataCode2(Object dataCode2) {
        this.dataCode2 = dataCode2;
    }

    public String getCodeLinkType() {
        return codeLinkType;
    }

    public void setCodeLinkType(String codeLinkType) {
        this.codeLinkType = codeLinkType;
    }

    /**
     * Returns null when linkId was never set, rather than 0.
     */
    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public Object getOutLinkAddress() {
        return outLinkAddress;
    }

    public void setOutLinkAddress(Object outLinkAddress) {
        this.outLinkAddress = outLinkAddress;
    }

    public Object getDataCode3() {
        return dataCode3;
    }

    public void setDataCode3(Object dataCode3) {
        this.dataCode3 = dataCode3;
    }

    public String getCodeShowClient() {
        return codeShowClient;
    }

    public void setCodeShowClient(String codeShowClient) {
        this.codeShowClient = codeShowClient;
    }

    public int getAdClick() {
        return adClick;
    }

    /**
     * Any int is accepted and kept unchanged.
     */
    public void setAdClick(int adClick) {
        this.adClick = adClick;
    }
}
