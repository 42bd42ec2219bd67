/*
 * Declares merchant page requests and View callbacks for the merchant info, its goods, its
 * services and its base info, each answered with its own model. scoreLoadMerchant takes a url and
 * a CommentLoadModel. The View also declares loadMerchantCommentSuccess, which takes a single
 * CommentModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CommentLoadModel;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;

public class MerchantNewContract {



    public  interface Presenter extends RxPresenter<View>{

        void loadMerchantNew(String id);
        /**
         * word, classfyId and isRecommend are Strings, while page and count are ints.
         */
        void loadMerchantGoodsNew(String id, String word, String classfyId, String isRecommend, int page, int count);
        void loadServiceByClassify(String merchantId, int pageNum, int pageSize);
        void loadMerchantBase(String id);
        void scoreLoadMerchant(String url, CommentLoadModel request);

    }
    public  interface View extends BaseView{
        void loadMerchantNewSuccess(ShopInfoNew model);
        void loadMerchantCommentSuccess(CommentModel model);
        void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model);

        void loadMerchantGoodsNewSuccess(PageDataRoot model);
        void loadMerchantBaseSuccess(ShopNewBaseInfo model);

    }
}
