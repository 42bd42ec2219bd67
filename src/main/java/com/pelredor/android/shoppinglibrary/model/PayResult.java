/*
 * Copies the three known keys out of a raw result map and ignores any others. A null map leaves
 * all three fields null, and toString prints each of them in braces.
 */
package com.pelredor.android.shoppinglibrary.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled), result (the
 * signed response to verify) and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly with TextUtils.equals, so a key written in another case is
        // skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
