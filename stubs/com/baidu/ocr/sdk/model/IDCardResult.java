// Stand-in for Baidu OCR (com.baidu.ocr.sdk, not served): what an ID card recognition found.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;

    public String getName() {
        return name;
    }
}
