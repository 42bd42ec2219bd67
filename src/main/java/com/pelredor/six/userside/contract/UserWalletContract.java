/*
 * Wallet money requests and callbacks: checking and setting the transaction password, withdrawing,
 * recharging and refunding. Each request answers on its own Success callback with a StringModel,
 * so a screen reads the outcome from that model rather than from a typed result.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.RechargeModel;
import com.pelredor.six.userside.model.SetTransactionPswdParam;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessRefundModel;
import com.pelredor.six.userside.model.WithdrawModel;

public class UserWalletContract {

    public interface Presenter extends RxPresenter<View> {
        void checkTransactionPswd();

        void setTransactionPswd(SetTransactionPswdParam param);

        void userWalletWithdraw(WithdrawModel model);

        void userWalletRecharge(RechargeModel model);

        void wfProcessRefund(WfProcessRefundModel model);
    }

    public interface View extends BaseView {
        /**
         * The answer's msg is "true" when a transaction password is set.
         */
        void checkTransactionPswdSuccess(StringModel model);

        void setTransactionPswdSuccess(StringModel model);

        void userWalletWithdrawSuccess(StringModel model);

        void userWalletRechargeSuccess(StringModel model);

        void wfProcessRefundSuccess(StringModel model);
    }
}
