/*
 * Pairs the view and presenter interfaces for the paged demo list. The presenter fetches one page,
 * and the view gets the items with the page number through getDataSuccess, which does nothing
 * unless overridden.
 */
package com.pelredor.six.userside.demo.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.demo.model.DemoItem;

import java.util.List;

public class DemoListActivityContract {

    public interface View extends BaseView {

        /**
         * 获取列表成功
         * @param list
         */
        default void getDataSuccess(List<DemoItem> list,int currentPage){}
    }

    public interface Presenter extends RxPresenter<View> {

        /**
         * 获取列表数据
         */
        void getListData(int currentPage,int pageSize);
    }
}
