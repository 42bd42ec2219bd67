package com.pelredor.six.userside.payAli;

import java.util.Map;

/**
 * The result map the Alipay SDK returns from payV2, read as the mall's PayResult reads it.
 */
public class PayResult extends com.pelredor.android.shoppinglibrary.model.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
