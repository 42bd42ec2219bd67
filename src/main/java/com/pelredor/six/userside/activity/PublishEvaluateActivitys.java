/*
 * Lets the user rate and review the items passed in the "list" intent extra, then submits them as
 * one batch of evaluations and closes the screen on success. onCreate sets the status bar and
 * loading dialog, then initViews binds the views, reads the list and wires three clicks: submit,
 * back, and an image-source chooser. The chooser starts a camera or gallery picker whose result
 * comes back through onActivityResult and is kept in selectList. The star mark and the text field
 * are read only when the user taps submit, so the request carries whatever is entered at that
 * moment. singleUpload uploads one image and builds per-item score records from the returned URL.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppinglibrary.view.starrating.StarBar;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.EvaluateCallBack;
import com.pelredor.android.shoppingokhttplibrary.param.EvaluateParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.EvaModel;
import com.pelredor.six.userside.model.ScoreAddModel;
import com.pelredor.six.userside.network.oss.AliOSSManager;
import com.pelredor.six.userside.network.oss.AliOssUploadListener;
import com.pelredor.six.userside.utils.StringUtils;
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

import okhttp3.Request;
import okhttp3.Response;

public class PublishEvaluateActivitys extends AppCompatActivity {
    StarBar starBar;
    EditText contentEditText;
    /**
     * Items under review, read from the "list" extra in initViews; the submit handler and
     * singleUpload both index into it, so it must be set before either runs.
     */
    List<EvaluateModel> list;
    /**
     * Shown when the submit request starts and dismissed in each callback that ends the request.
     */
    LoadingDialog loadingDialog;
    /**
     * Latest picker result; starts empty and is replaced whole, not appended to, on each
     * successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_evaluate);
        // Switches the status-bar text and icons to a dark tint.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        // initViews reads the list extra that the click handlers rely on, so it runs here before
        // any click can reach them.
        initViews();
        initDatas();
    }
    /**
     * Uploads the local file at path through AliOSSManager; only the success callback does any
     * work, turning the uploaded image URL into one score record per item.
     */
    private void singleUpload(String path) {
        // Each call gets a fresh random name, so two uploads of the same local path get different
        // remote names.
        final String name = StringUtils.randomUUID() + ".jpg";
        AliOSSManager.getInstance().uploadFiel(path, name, new AliOssUploadListener() {
            @Override
            public void onSuccess(String imgUrl) {
                // Each record combines the shared star score and review text with this item's
                // commodity id, shop id, and the current user's id, avatar and name.
                for(int i=0;i<list.size();i++){
                    ScoreAddModel model = new ScoreAddModel();
                    model.setAppCode("10010013");
                    model.setToItemCode(list.get(i).getCommodityId());
                    model.setMainTypeCode(2);
                    model.setFormUserId(App.userDetails.getId());
                    model.setFromUserHead(App.user.getAvatar());
                    model.setFromUserName(App.user.getName());
                    // The cast to int drops any fraction, so a mark of 4.5 would be recorded as 4.
                    model.setScore((int)starBar.getStarMark());
                    model.setBak(contentEditText.getText().toString());
                    model.setMerchantId(list.get(i).getShopId());
                    EvaModel evaModel = new EvaModel();
                    evaModel.setLogoImage(list.get(i).getCommodityImage());
                    evaModel.setName(list.get(i).getCommodityName());
                    evaModel.setEvaluateImage(imgUrl);
                    // The item's logo, its name and the uploaded image URL travel as one JSON
                    // string inside the record.
                    model.setTextString(new Gson().toJson(evaModel));
                }
            }
            @Override
            public void onProgress(long curr, long total) {
            }
            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
            }
        });
    }
    private void initViews() {
        starBar = findViewById(R.id.starBar);
        contentEditText =findViewById(R.id.contentEditText);
        list = (List<EvaluateModel>)getIntent().getSerializableExtra("list");
        findViewById(R.id.evaluateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list sends nothing and never shows the loading dialog.
                if(list.size()>0){
                    loadingDialog.show();
                    // The batch holds one type-4 entry for the order, then one type-2 entry per
                    // item, then one type-1 entry for the shop. For example, two items give four
                    // params in that order.
                    List<EvaluateParam> params = new ArrayList<>();
                    EvaluateParam shopEv = new EvaluateParam();
                    shopEv.setScore((int)starBar.getStarMark());
                    // The order id and shop id come from the first item only, so every item in the
                    // list is expected to share one order and one shop.
                    shopEv.setTargetId(list.get(0).getShopOrderId());
                    shopEv.setType(4);
                    params.add(shopEv);
                    for(int i=0;i<list.size();i++){
                        EvaluateParam ev = new EvaluateParam();
                        // Every item gets the same text and score, because the screen has a single
                        // input for the whole list.
                        ev.setContent(contentEditText.getText().toString());
                        ev.setScore((int)starBar.getStarMark());
                        ev.setTargetId(list.get(i).getId());
                        ev.setType(2);
                        params.add(ev);
                    }
                    // Unlike the type-4 order entry, this shop entry also carries the review text.
                    EvaluateParam shop = new EvaluateParam();
                    shop.setScore((int)starBar.getStarMark());
                    shop.setTargetId(list.get(0).getShopId());
                    shop.setType(1);
                    shop.setContent(contentEditText.getText().toString());
                    params.add(shop);
                    ShoppingClient.getService(ShoppingServcie.class).evaluateShop("Z-APP", "10010013", params,
                            new EvaluateCallBack<com.pelredor.android.shoppingokhttplibrary.model.EvaluateModel>() {
                                @Override
                                public void onRequestBefore() {}
                                @Override
                                public void onSuccess(Response response, com.pelredor.android.shoppingokhttplibrary.model.EvaluateModel evaluateModel) {
                                    // On success a "评论成功" (review posted) toast shows, the dialog
                                    // closes and the screen finishes.
                                    ToastUtils.showToast("评论成功");
                                    loadingDialog.dismiss();
                                    finish();
                                }
                                @Override
                                public void onError(Response response, int code, Exception e) {
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast("评论失败");
                                }
                                @Override
                                public void onFailure(Request request, Exception e) {
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast("评论失败");
                                }
                            });

                }
            }
        });
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.selectImageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is "拍照" (take photo) and index 1 is "从相册选择" (choose from album);
                // onItemClick relies on this order.
                String[] mItems = new String[2];
                mItems[0] = "拍照";
                mItems[1] = "从相册选择";
                new CircleDialog.Builder(PublishEvaluateActivitys.this)
                        //--------------设置弹框属性
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                            }
                        })
                        //---------------标题
                        .configTitle(new ConfigTitle() {
                            @Override
                            public void onConfig(TitleParams params) {
                                // Zero height removes the title strip, so only the two options and
                                // the cancel button show.
                                params.height = 0;
                            }
                        })
                        //--------------设置弹框属性
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                // Square corners and zero padding let the item list fill the
                                // dialog edge to edge.
                                params.radius = 0;//圆角面积
                                params.mPadding = new int[]{0, 0, 0, 0};//显式指定边距
                            }
                        })
                        .setItems(mItems, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 opens the camera; any other position opens the
                                // gallery.
                                if (position == 0) {
                                    selectImagesCamera();
                                } else {
                                    selectImagesCameraWithOther();
                                }
                            }
                        })
                        .setNegative("取消", null)//取消按钮 可自定义点击事件
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                // Text colour for the cancel button, given as a packed ARGB int.
                                params.textColor = -7829368;
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Opens the camera for one photo, compressed and without crop or preview. The result comes
     * back under CHOOSE_REQUEST.
     */
    void selectImagesCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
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
    /**
     * Opens the gallery with four images per row. Multiple mode is on, but maxSelectNum(1) still
     * caps the pick at one image. Both pickers share CHOOSE_REQUEST, so onActivityResult handles
     * them the same way.
     */
    private void selectImagesCameraWithOther() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)//是否播放音频文件
                .imageFormat(".png")
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is replaced only when all three checks pass: the picker request code, RESULT_OK
        // and non-null data. A cancelled pick leaves the previous selection untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                }
            }
        }
    }

    /**
     * Nothing to load here; all input comes from the intent in initViews.
     */
    private void initDatas() {
    }
}
