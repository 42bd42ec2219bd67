/*
 * Groups the Presenter requests for ads, items and scores with the View callbacks that receive
 * their results. Each request pairs by name with a ...Success callback, and RxPresenter<View>
 * binds the Presenter to this View type.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.loadScoreByIds;
import com.pelredor.six.userside.model.loadScoreByIdsModel;

import java.util.List;

public class AdMainContract {



    public  interface Presenter extends RxPresenter<View>{
        void adMain(String position);
        /**
         * All four filter and paging arguments are Strings, so numeric page values must be turned
         * into text before the call.
         */
        void item(String popular, String isRecommend, String pageNum, String pageSize);
        void loadScoreByIds(String id, loadScoreByIds request);

    }
    public  interface View extends BaseView{

        void adMainSuccess(List<AdMainModel> model);
        void itemSuccess(List<Item> model);

        void loadScoreByIdsSuccess(List<loadScoreByIdsModel> model);
    }
}
