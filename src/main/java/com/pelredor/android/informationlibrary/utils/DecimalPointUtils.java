package com.pelredor.android.informationlibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalPointUtils {

    /**
     * Two decimal places, rounded half up: 12.5 gives "12.50", 0.129 gives "0.13".
     */
    public static String toDecimalPoint(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
