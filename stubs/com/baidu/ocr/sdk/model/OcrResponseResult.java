// Stand-in for Baidu OCR (com.baidu.ocr.sdk, not served): the JSON a general recognition answered.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
