package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;

import java.util.List;

public class ClassfyContract {


    public interface Presenter extends RxPresenter<View> {

        void getServiceClassifyList();

        void dataCode();

        void getTagByClassify(String classifyId);

        void loadClassByPath(String classifyId);

        /**
         * Many parameters share a type and are positional. For example, swapping orderBy and
         * classifyId still compiles. latitude and longitude are boxed Doubles and can be null, while the flags and
         * paging are primitives.
         */
        void loadGoodsByClassify(String cityCode, String districtCode, Double latitude, Double longitude, boolean parentClassify, boolean isAsc, String orderBy, String classifyId, String keyWord, String name, String merchantId, int isGoods, int pageNum, int pageSize);

        void loadGoodsById(String id);

        /**
         * Takes the city code and district code as Strings, not coordinates; HelpContract passes
         * latitude and longitude as Doubles.
         */
        void homeServiceList(String cityCode, String districtCode);
        /**
         * Paged by pageNum and pageSize.
         */
        void merchantQuery(String name,String cityCode,int pageNum,int pageSize);
    }

    public interface View extends BaseView {
        void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> model);

        void dataCodeSuccess(List<CarListModel> model);

        void getTagByClassifySuccess(List<ClassfyModel> model);

        void loadClassByPathSuccess(List<LoadClassByPathModel> model);

        /**
         * Receives a single paged model, not a list. MerchantNewContract's service callback uses
         * the same type.
         */
        void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model);

        void loadGoodsByIdSuccess(LoadGoodsByIdModel model);

        void homeServiceListSuccess(List<HomeServiceListModel> model);
        void merchantQuerySuccess(MerchantQueryModel model );


    }
}
