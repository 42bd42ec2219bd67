package com.pelredor.adnroid.infomationhttplibrary.model;

/**
 * 无数据返回
 */
public class StringModel {
}
