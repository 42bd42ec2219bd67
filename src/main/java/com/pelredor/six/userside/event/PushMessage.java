/*
 * Carries a push notification's text together with a list of shop selection models, both set in
 * the constructor and replaceable through setters.
 */
package com.pelredor.six.userside.event;

import com.pelredor.six.userside.model.DialogPopSelectShopModel;

import java.util.List;

public class PushMessage {

    /**
     * 推送消息内容
     */
    private String message;
    private List<DialogPopSelectShopModel> selectShopModels;

    public List<DialogPopSelectShopModel> getSelectShopModels() {
        return selectShopModels;
    }

    public void setSelectShopModels(List<DialogPopSelectShopModel> selectShopModels) {
        this.selectShopModels = selectShopModels;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * through getSelectShopModels.
     */
    public PushMessage(String message, List<DialogPopSelectShopModel> selectShopModels) {
        this.message = message;
        this.selectShopModels = selectShopModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
