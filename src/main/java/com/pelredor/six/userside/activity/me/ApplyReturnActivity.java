/*
 * Builds a refund request screen. The user attaches up to MAX_IMAGE_COUNT photos in a three-column
 * grid and types a refund amount, which is checked against the record's amounts and sent through
 * the wallet presenter. The record arrives as the serializable "data" extra. mImageDatas is shared
 * by the adapter, the picker and the preview screen: it holds picked images and, while there is
 * room, one add-button entry at the end. Picker and viewer results come back through
 * onActivityResult, which rebuilds that list and gives it to the adapter, and a successful refund
 * call closes the screen.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.thirdActivity.PicViewerActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.ApplyReturnAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.model.ImageModel;
import com.pelredor.six.userside.model.ImageType;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WfProcessRefundModel;
import com.pelredor.six.userside.presenter.UserwalletPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.ArrayList;
import java.util.List;

public class ApplyReturnActivity extends BaseActivity implements UserWalletContract.View {


    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;


    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.return_title)
    TextView returnTitle;
    @BindView(R.id.return_price_text)
    TextView returnPriceText;
    @BindView(R.id.submit_button)
    TextView submitButton;
    @BindView(R.id.return_title_edit)
    EditText returnTitleEdit;
    @BindView(R.id.return_price_edit)
    EditText returnPriceEdit;


    /**
     * Only matched in onActivityResult, where result code 101 with this request makes the method
     * return without touching the images.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0x00e9;

    /**
     * Request code for PicViewerActivity. A cancelled result from it carries the edited image list
     * under the "url" key.
     */
    private static final int PREVIEW_REQUEST_CODE = 1001;
    private ApplyReturnAdapter mAdapter;
    /**
     * Grid contents in display order: images first, then mButtonImageModel whenever fewer than
     * MAX_IMAGE_COUNT images are held.
     */
    private List<ImageModel> mImageDatas;
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * One shared add-button entry. It is removed and re-added as images come and go rather than
     * created anew.
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);
    /**
     * Last batch returned by the picker. It is replaced on each successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Record being refunded. onViewClicked reads its id and its current, express and night
     * amounts.
     */
    WfProcessListModel.RecordsBean data;
    UserwalletPresenter userwalletPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        initToolBar("申请退货", true);
        userwalletPresenter = new UserwalletPresenter();
        userwalletPresenter.takeView(this);
        // onViewClicked dereferences this record, so the screen must be started with the "data"
        // extra.
        data = (WfProcessListModel.RecordsBean) getIntent().getSerializableExtra("data");
        mAdapter = new ApplyReturnAdapter();
        mImageDatas = new ArrayList<>();
        // An empty screen shows only the add button, so the user can start picking.
        mImageDatas.add(mButtonImageModel);
        mAdapter.setNewData(mImageDatas);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's type chooses the action: the add button opens a camera-or-gallery
                // chooser, and an image opens the full-screen viewer at that position.
                ImageModel imageModel = (ImageModel) adapter.getData().get(position);
                if (imageModel.getType() == ImageType.BUTTON) {
                    final String[] items = {"拍照", "从相册选择"};
                    new CircleDialog.Builder(mContext)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {

                                }
                            })
                            .configTitle(new ConfigTitle() {
                                @Override
                                public void onConfig(TitleParams params) {
                                    params.height = 0;
                                }
                            })
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    params.radius = 0;
                                    params.mPadding = new int[]{0, 0, 0, 0};
                                }
                            })
                            .setItems(items, (parent, view1, position1, id) -> {
                                if (position1 == 0) {
                                    selectImagesCamera();
                                } else {
                                    selectImagesCameraWithOther();
                                }
                            })
                            .setNegative("取消", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = Color.GRAY;
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(mContext, PicViewerActivity.class);
                    intent.putParcelableArrayListExtra("urls", (ArrayList<? extends Parcelable>) mAdapter.getData());
                    intent.putExtra("position", position);
                    // The add button leaves mImageDatas before the viewer opens. onActivityResult
                    // puts it back when fewer than MAX_IMAGE_COUNT images remain.
                    mImageDatas.remove(mButtonImageModel);
                    startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                }
            }
        });


    }

    /**
     * Takes one photo with the camera. The add button stays in mImageDatas here, and
     * onActivityResult removes it when the CHOOSE_REQUEST result is merged.
     */
    void selectImagesCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6)// 单独相机时图片数用
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void selectImagesCameraWithOther() {

        // Removing the add button first makes mImageDatas.size() count only images, so the limit
        // below is the number of free slots.
        mImageDatas.remove(mButtonImageModel);

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_IMAGE_COUNT - mImageDatas.size())
                .minSelectNum(1)// 最小选择数
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles three cases: a pick merges new images, a cancelled viewer replaces the list, and any
     * other result restores the add button if there is room.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (REQUEST_CODE_PICK_CITY == requestCode && resultCode == 101) {
            // 处理选择城市的返回值
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            //图片选择结果回调

            selectList = PictureSelector.obtainMultipleResult(data);
            // The button comes out before appending, so new images land ahead of it and it can be
            // re-added last.
            if (checkHasButton()) {
                mImageDatas.remove(mButtonImageModel);
            }
            for (LocalMedia localMedia : selectList) {
                mImageDatas.add(new ImageModel(ImageType.IMAGE, localMedia.getPath()));
            }

            // Example: two images plus one new photo makes three, so no button is added and the
            // grid is full.
            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);

            }
            mAdapter.setNewData(mImageDatas);
        } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_CANCELED && data != null) {

            // From here on, mImageDatas is the viewer's list, so later picks and the adapter work
            // on this new list.
            mImageDatas = data.getParcelableArrayListExtra("url");
            if (checkHasButton()) {
                mImageDatas.remove(mButtonImageModel);
            }

            // Returns the button only if the viewer left fewer than MAX_IMAGE_COUNT images.
            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
            mAdapter.setNewData(mImageDatas);
        } else if (resultCode != 101) {
            // Covers cancelled picks, for example after the gallery path removed the button. The
            // button comes back only if missing and there is room.
            if (mImageDatas.size() < MAX_IMAGE_COUNT && !checkHasButton()) {
                mImageDatas.add(mButtonImageModel);
            }

        }
    }


    @Override
    protected void initDatas() {

    }


    /**
     * Scans by type rather than by instance, so a button entry in the list from the viewer is
     * found as well.
     */
    private boolean checkHasButton() {
        for (ImageModel imageModel : mImageDatas) {
            if (imageModel.getType() == ImageType.BUTTON) {
                return true;
            }
        }
        return false;
    }


    /**
     * 去掉所有按钮类型的图片模型
     */
    private List<ImageModel> getDontHaveButtonModel() {
        // Builds a separate list, so mImageDatas keeps its button entry.
        List<ImageModel> models = new ArrayList<>();
        for (ImageModel model : mImageDatas) {
            if (model.getType() != ImageType.BUTTON) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Validates the typed amount, converts it to cents, refuses it if it exceeds the record's
     * total, then sends a refund request for the record's id.
     */
    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        // Empty input is rejected here, and text that Double.parseDouble cannot read is rejected below.
        if (returnPriceEdit.getText().toString().isEmpty()) {
            ToastUtils.error("请输入退款金额");
        } else {
            double currentAmount = data.getCurrentAmount();
            double expressAmount = data.getExpressAmount();
            double nightAmount = data.getNightAmount();
            // Total the refund is checked against: the sum of the record's current, express and
            // night amounts.
            double sumAmount = currentAmount + expressAmount + nightAmount;

            // Yuan to cents, rounded to the nearest cent. For example, "33.30" becomes 3330 and
            // "12.5" becomes 1250.
            int amount;
            try {
                amount = (int) Math.round(Double.parseDouble(returnPriceEdit.getText().toString()) * 100);
            } catch (NumberFormatException e) {
                ToastUtils.error("请输入退款金额");
                return;
            }
            // Example: with sumAmount 5000, input "50.00" gives 5000 and is sent, while "50.01"
            // gives 5001 and is refused.
            if (amount > sumAmount) {
                ToastUtils.error("退款金额不能大于付款金额");
                return;
            }
            WfProcessRefundModel model = new WfProcessRefundModel();
            model.setAmount(amount);
            model.setProcessId(data.getId());
            // The outcome arrives in wfProcessRefundSuccess.
            userwalletPresenter.wfProcessRefund(model);
        }

    }

    @Override
    public void wfProcessRefundSuccess(StringModel model) {
        ToastUtils.success("申请已提交");
        // Closes the screen once the request has been accepted.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter attached in initViews.
        userwalletPresenter.dropView();
    }

    @Override
    public void checkTransactionPswdSuccess(StringModel model) {

    }

    @Override
    public void userWalletRechargeSuccess(StringModel model) {

    }

    @Override
    public void userWalletWithdrawSuccess(StringModel model) {

    }

    @Override
    public void setTransactionPswdSuccess(StringModel model) {

    }


}
