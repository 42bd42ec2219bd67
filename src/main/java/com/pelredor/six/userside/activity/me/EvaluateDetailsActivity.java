/*
 * Shows one evaluation the user has already left. The rating, time and comment text come straight
 * from the launching intent, while the picture, title and price of the evaluated target are
 * fetched afterwards. initViews attaches three presenters to this activity, reads the intent and
 * uses the numeric intent type to pick exactly one request. The matching callback
 * (loadGoodsByIdSuccess, userWorkingQueryByIdSuccess or itemMerchantSuccess) then fills the header
 * views, and the other contract callbacks do nothing here. onDestroy detaches all three
 * presenters, so it relies on initViews having created them.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.presenter.SystemPresenter;
import com.willy.ratingbar.RotationRatingBar;

import java.util.List;

public class EvaluateDetailsActivity extends BaseActivity implements ClassfyContract.View, SystemContract.View, ShopContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.image_type)
    ImageView imageType;
    @BindView(R.id.discount_titile)
    TextView discountTitile;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ratingBar)
    RotationRatingBar ratingBar;
    @BindView(R.id.content)
    TextView content;

    SystemPresenter systemPresenter;
    ShopPresenter shopPresenter;
    ClassfyPresenter classfyPresenter;
    /**
     * Holds the rating read from the intent; it is only used to set the rating bar.
     */
    double grade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalueate_details;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches each presenter created in initViews; if initViews had not run, these fields
        // would be null and the calls would throw.
        systemPresenter.dropView();
        shopPresenter.dropView();
        classfyPresenter.dropView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        Intent intent = getIntent();
        // A missing extra yields 0. The double is narrowed to float because setRating takes a
        // float, so 4.5 stays 4.5.
        grade = intent.getDoubleExtra("grade", 0);
        ratingBar.setRating((float) grade);
        String serverTime = intent.getStringExtra("time");
        String comment = intent.getStringExtra("content");
        // The id is the key for whichever lookup the type selects below: goods, merchant or
        // worker.
        String id = intent.getStringExtra("id");
        time.setText(serverTime);
        // A null comment gets a fixed placeholder text; plain concatenation would otherwise show
        // the word "null" after the label.
        if (comment == null) {
            this.content.setText("评论内容：未填写评论内容");
        } else {
            this.content.setText("评论内容：" + comment);
        }
        // The intent type carries which kind of target was evaluated
        int type = Integer.parseInt(intent.getType());
        // The type string must be a decimal integer, because parseInt throws NumberFormatException
        // on anything else, including a missing type. Values other than 0, 1, 2 and 5 set no
        // toolbar title and send no request, so the header views keep their layout defaults.
        if (type == 0) {
            initToolBar("对快送员的评价", true);
            // Types 0 and 5 share userWorkingQueryById and differ only in the first argument ("6"
            // here, "4" below). Both land in userWorkingQueryByIdSuccess.
            systemPresenter.userWorkingQueryById("6", id);
        } else if (type == 1) {
            initToolBar("对店铺的评价", true);
            shopPresenter.itemMerchant(id);
        } else if (type == 2) {
            initToolBar("对商品的评价", true);
            classfyPresenter.loadGoodsById(id);
        } else if (type == 5) {
            initToolBar("对服务人员的评价", true);
            systemPresenter.userWorkingQueryById("4", id);

        }
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {
        // Whatever getPrice returns is appended as text after the ¥ sign. Only the goods path
        // fills the price.
        price.setText("¥" + data.getPrice());
        ImageLoader.loadImage(EvaluateDetailsActivity.this, data.getCoverImg(), imageType ,R.mipmap.bg_cws);
        discountTitile.setText(data.getName());
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {

    }

    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        // Clears the price line, because a worker evaluation has no price to show.
        price.setText("");
        ImageLoader.loadImage(EvaluateDetailsActivity.this, data.getAvatar(), imageType ,R.mipmap.bg_cws);
        discountTitile.setText(data.getWorkName());
        // A null work name is replaced by a placeholder label, so the title never shows as blank.
        if (data.getWorkName() == null) {
            this.discountTitile.setText("暂无名称");
        } else {
            this.discountTitile.setText(data.getWorkName());

        }
    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel data) {

    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {
        // Clears the price line, because a shop evaluation has no price to show.
        price.setText("");
        ImageLoader.loadImage(EvaluateDetailsActivity.this, data.getMerchantLogo(), imageType ,R.mipmap.bg_cws);
        discountTitile.setText(data.getMerchantName());
        // A null merchant name is replaced by the same placeholder label used for workers.
        if (data.getMerchantName() == null) {
            this.discountTitile.setText("暂无名称");
        } else {
            this.discountTitile.setText(data.getMerchantName());

        }
    }
}
