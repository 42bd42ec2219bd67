/*
 * Callback contract for button actions handed to the host app; MerchantFragment calls
 * upMerchantCallBack with a tapped merchant record's id as memberId.
 */
package com.pelredor.android.shoppinglibrary.call;

import android.app.Activity;
import android.content.Context;

import com.pelredor.android.shoppinglibrary.model.EvaluateModel;

import java.util.List;

public interface ButtonCallBack {
    void finishActivityCallBack(Activity activity);
    void upAddressCallBack(Activity activity, String deliveryAddressId);
    void publishEvaluateCallBack(Activity activity, List<EvaluateModel> evaluateModels);
    void taskCallBack(Activity activity);
    void upMerchantCallBack(Context context, String memberId);
}
