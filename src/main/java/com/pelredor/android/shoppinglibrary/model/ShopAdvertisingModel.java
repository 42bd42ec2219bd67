package com.pelredor.android.shoppinglibrary.model;

public class ShopAdvertisingModel {
    /**
     * All four fields are static, so every caller shares one value per field. Each starts as its
     * own ad position code.
     */
    public static String SCYDBLB = "SCYDBLB";

    public static String getSCYDBLB() {
        return SCYDBLB;
    }

    public static void setSCYDBLB(String SCYDBLB) {
        ShopAdvertisingModel.SCYDBLB = SCYDBLB;
    }

    public static String getSCYZJLB() {
        return SCYZJLB;
    }

    public static void setSCYZJLB(String SCYZJLB) {
        ShopAdvertisingModel.SCYZJLB = SCYZJLB;
    }

    public static String getFLLB() {
        return FLLB;
    }

    public static void setFLLB(String FLLB) {
        ShopAdvertisingModel.FLLB = FLLB;
    }

    public static String getZFLLB() {
        return ZFLLB;
    }

    public static void setZFLLB(String ZFLLB) {
        ShopAdvertisingModel.ZFLLB = ZFLLB;
    }

    public static String SCYZJLB = "SCYZJLB";

    public static String FLLB = "FLLB";

    public static String ZFLLB = "ZFLLB";
}
