package com.pelredor.six.userside.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money texts.
 */
public class TextViewUtils {

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50", 0.125 gives "0.13".
     */
    public static String textViewformatting(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Shows the decimals of an amount smaller than its whole part.
     */
    public static SpannableString textViewSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
