/*
 * Declares registration, auth code, login, logout, password and inviter requests and their View
 * callbacks. The four login requests each take their own param type and answer with a UserModel.
 * logOut answers with a plain String, and the rest with a StringModel. goToLogin has no matching
 * Presenter request and carries a message, an Integer code and an oauthUrl.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.BindAccounLoginParam;
import com.pelredor.six.userside.param.MobileLoginParam;
import com.pelredor.six.userside.param.RegisterParam;
import com.pelredor.six.userside.param.SocialLoginParam;
import com.pelredor.six.userside.param.UpadtaPasswordParam;
import com.pelredor.six.userside.param.UserNameLoginParam;

public class LoginContract {



    public  interface Presenter extends RxPresenter<View>{


        void register(RegisterParam request);

        void authCode(AuthCodeParam request);

        void mobileLogin(MobileLoginParam request);

        void userNameLogin(UserNameLoginParam request);

        void bindAccounLogin(BindAccounLoginParam request);

        void socialLogin(SocialLoginParam request);

        void logOut(String  id);

        void userDetailsChangePassword(UpadtaPasswordParam request);

        /**
         * Like logOut, this takes a bare String instead of a param object.
         */
        void userDetailsBindInviter(String  inviterCode);
    }
    public  interface View extends BaseView{
        void registerSuccess(StringModel model);
        void authCodeSuccess(StringModel model);
        void mobileLoginSuccess(UserModel model);
        void userNameLoginSuccess(UserModel model);
        void bindAccounLoginSuccess(UserModel model);
        void socialLoginSuccess(UserModel model);
        void logOutSuccess(String  model);
        void userDetailsChangePasswordSuccess(StringModel model);
        void userDetailsBindInviterSuccess(StringModel model);
        void goToLogin(String message, Integer code, String oauthUrl);
    }
}
