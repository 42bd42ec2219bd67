/*
 * User account requests and callbacks: binding an invitation code, reading and updating the
 * profile, score totals and paged score history, wallet details and logs, and the invitee list.
 * Each of the eleven requests answers on a callback with the same name plus Success. The two
 * invitation calls answer with a plain String, the profile update with a StringModel, and the rest
 * with their own models.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserDetailsUpdateModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;

public class UserDetailsContract {

    public interface Presenter extends RxPresenter<View> {
        void biddingInviter(String invitationCode);

        void setUserInforByInvitationCode(String invitationCode);

        void userDetails();

        void userDetailsUpdate(UserDetailsUpdateModel model);

        void userScore();

        /**
         * merchantId is a boxed Integer, so it can be null, while handleType and the paging values
         * are plain ints.
         */
        void userScoreList(int handleType, int pageNum, int pageSize, String userId, Integer merchantId);

        void userScoreLog(int pageNum, int pageSize);

        void userWallet();

        /**
         * The cash log takes no paging, while the current log, score log and inviter list are
         * paged by pageNum and pageSize.
         */
        void userWalletLogCashPill();

        void userWalletLogCurrent(int pageNum, int pageSize);

        void inviterList(int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void biddingInviterSuccess(String result);

        void setUserInforByInvitationCodeSuccess(String result);

        void userDetailsSuccess(UserDetailsModel model);

        void userDetailsUpdateSuccess(StringModel model);

        void userScoreSuccess(UserScoreModel model);

        void userScoreListSuccess(UserScoreListModel model);

        void userScoreLogSuccess(UserScoreLogModel model);

        void userWalletSuccess(UserWalletDetailsModel model);

        void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model);

        void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model);

        void inviterListSuccess(InviteIntegralModel model);
    }
}
