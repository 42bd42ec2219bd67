/*
 * Holds a payment channel code as a String and a password field, both stored as given.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 支付
 */
public class PaymentParam {
    /**
     * channelType is text, so it is set as "2" rather than 2.
     */
    private String channelType;//1:支付宝 2:微信 3:余额
    private String password;//支付密码（MD5）

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
