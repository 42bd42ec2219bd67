package com.pelredor.adnroid.infomationhttplibrary.model;

/**
 * 点赞/取消点赞结果
 */
public class GiveLikeResult {
}
