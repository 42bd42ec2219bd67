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

        void getTagByClassify(String folder);

        void loadClassByPath(String classifyId);

        /**
         * Many parameters share a type and are positional. For example, swapping shopName and
         * model still compiles. lng and lat are boxed Doubles and can be null, while the flags and
         * paging are primitives.
         */
        void loadGoodsByClassify(String classifyId, String tagId, Double lng, Double lat, boolean isOnlyCash, boolean isHot, String shopName, String model, String order, String provinceCode, String areaCode, int type, int pageNum, int pageSize);

        void loadGoodsById(String id);

        /**
         * Longitude comes before latitude here, as Strings, while HelpContract passes latitude
         * first as Doubles.
         */
        void homeServiceList(String longitude, String latitude);
        /**
         * Paged by page alone, with no page-size argument.
         */
        void merchantQuery(String word,String areaCode,int status,int page);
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
