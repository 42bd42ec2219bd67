/*
 * Lets the user compose and publish a service demand with a description, service category,
 * address, service time, budget, validity period and up to three optional images. On creation it
 * hooks up three presenters: one loads the category list, one loads the help configuration, and
 * one later sends the publish request. Their success callbacks store results in fields that the
 * pickers and the help menu read. The image grid is backed by mImageDatas, which holds image
 * entries followed by one add-button entry whenever fewer than MAX_IMAGE_COUNT images are present.
 * Picker and preview results rebuild that list. Publishing checks the fields in order, then either
 * sends the request at once or first uploads the images and sends it after the upload success
 * count reaches the number of images.
 */
package com.pelredor.six.userside.activity.thirdActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.adapter.thirdAdapter.PublishDemandAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.dialog.LoadingDialog;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.FlRunProcessModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.ImageModel;
import com.pelredor.six.userside.model.ImageType;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.network.oss.AliOSSManager;
import com.pelredor.six.userside.network.oss.AliOssUploadListener;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.ServicePresenter;
import com.pelredor.six.userside.utils.DateUtils;
import com.pelredor.six.userside.utils.StringUtils;
import com.pelredor.six.userside.utils.TimeUtils;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description :  发布需求类
 */
public class PublishDemandActivity extends BaseActivity implements HelpContract.View, ServiceContract.View, ClassfyContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.classification_relat)
    RelativeLayout classificationRelat;
    @BindView(R.id.jiantou)
    ImageView jiantou;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.address_relat)
    RelativeLayout addressRelat;
    @BindView(R.id.jiantou1)
    ImageView jiantou1;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.time_relat)
    RelativeLayout timeRelat;
    /**
     * The budget is typed freely into this field, and both publish paths parse its text as a
     * double.
     */
    @BindView(R.id.budget_text)
    EditText budgetText;
    @BindView(R.id.budget_relat)
    RelativeLayout budgetRelat;
    @BindView(R.id.jiantou2)
    ImageView jiantou2;
    /**
     * Filled only by the validity picker. Publishing strips the minute suffix from this text and
     * parses the rest as an int, so its text must keep that form.
     */
    @BindView(R.id.validity_text)
    TextView validityText;
    @BindView(R.id.youxiaoqi_relat)
    RelativeLayout youxiaoqiRelat;
    @BindView(R.id.jiantou3)
    ImageView jiantou3;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.content_editText)
    EditText contentEditText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.jiantou4)
    ImageView jiantou4;
    /**
     * Request code for the image preview screen. onActivityResult handles this code even when the
     * result is RESULT_CANCELED, because the preview returns its edited list that way.
     */
    private static final int PREVIEW_REQUEST_CODE = 1001;
    /**
     * Request code for SelectAddressActivity. A RESULT_OK with data under this code carries the
     * chosen PoiItem.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;

    private PublishDemandAdapter mAdapter;
    /**
     * Backing list for the image grid: IMAGE entries in display order, then mButtonImageModel
     * while there is room for more. The picker, preview and publish code all read or rebuild it.
     */
    private List<ImageModel> mImageDatas;

    /**
     * Replaced with the picker's result list on each successful CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    // 选择服务数据
    private List<LoadClassByPathModel> classfyService = new ArrayList<LoadClassByPathModel>();
    private ArrayList<String> budget = new ArrayList<String>();
    /**
     * Option list for the validity picker. Each time the picker opens it is cleared and refilled
     * with the four choices, and the picker callback reads the chosen entry from it by index.
     */
    private ArrayList<String> validity = new ArrayList<String>();

    /**
     * Coordinates of the chosen address, set from the address picker result. Both stay null until
     * an address is picked and are copied as they are into the publish request.
     */
    Double latitude ;
    Double longitude ;
    ClassfyPresenter classfyPresenter;
    LoadingDialog loadingDialog;
    /**
     * Category id from the category picker, parsed from the model's string id. It stays 0 until a
     * category is chosen, but publishing requires serviceText to be filled first.
     */
    private int clazzId;
    /**
     * Help configuration delivered by hpMainSuccess. While it is null, the help menu item does
     * nothing.
     */
    HpMainDialogModel hpMainDialogModel;

    @Override
    public void hpMainSuccess(HpMainDialogModel model) {
            // Kept so that onOptionsItemSelected can pick between the help page and the help
            // dialog.
            hpMainDialogModel =  model;
    }

    HelpPresenter helpPresenter;

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> model) {
        // Replaces the category list wholesale. servicebutton builds its picker from whatever list
        // is held here at click time, so a tap before this callback shows the empty initial list.
        classfyService = model;
    }

    /**
     * Bounds the number of attached images. It sets the camera and gallery selection limits and
     * decides whether the add-button entry is appended.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though it contains editable
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_demand;
    }

    /**
     * Sentinel entry that renders as the add-image cell. It is recognised by its BUTTON type in
     * the scans and removed by reference from mImageDatas.
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);
    ServicePresenter mPresenter;

    /**
     * Attaches this view to the three presenters, starts the category load with "1" and the help
     * request, then sets up the grid so that it holds only the add-button entry.
     */
    @Override
    protected void initViews() {
        initToolBar("发布需求", true);

        mPresenter = new ServicePresenter();
        mPresenter.takeView(this);

        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        classfyPresenter.loadClassByPath("1");

        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        //获取帮助配置
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 2, "1002", "2", null);
        // 设置初始展示数据
        mAdapter = new PublishDemandAdapter();
        mImageDatas = new ArrayList<>();
        // Because the grid starts with just the button, the first tap on it always opens the photo
        // source dialog.
        mImageDatas.add(mButtonImageModel);
        mAdapter.setNewData(mImageDatas);

        loadingDialog = new LoadingDialog(this);

        // Three columns, the same count as MAX_IMAGE_COUNT.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // If the adapter data is empty, it is reset to a fresh list containing only the
                // button entry before the tapped entry is read.
                if (mAdapter.getData().size() < 1) {
                    ArrayList<ImageModel> buttonImage = new ArrayList<>();
                    buttonImage.add(mButtonImageModel);
                    mAdapter.setNewData(buttonImage);
                }

                // A tap on the button cell offers two sources: item 0 opens the camera, and any
                // other item opens the gallery. A tap on an image cell opens the preview.
                if (mAdapter.getData().get(position).getType() == ImageType.BUTTON) {
                    final String[] stringItems = {"拍照", "从相册选择"};
                    new CircleDialog.Builder(mContext)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {

                                }
                            })
                            .configTitle(new ConfigTitle() {
                                @Override
                                public void onConfig(TitleParams params) {
                                    // A title height of zero hides the dialog's title area.
                                    params.height = 0;
                                }
                            })
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    // Square corners and no padding for the item dialog.
                                    params.radius = 0;
                                    params.mPadding = new int[]{0, 0, 0, 0};
                                }
                            })
                            .setItems(stringItems, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (position == 0) {
                                        selectImagesCamera();
                                    } else {
                                        selectImagesCameraWithOther();
                                    }
                                }
                            })
                            .setNegative("取消", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = Color.GRAY;//自定义按钮字体颜色
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(mContext, PicViewerActivity.class);
                    // The whole adapter list is passed as a parcelable list together with the
                    // tapped index, so the preview can page through every entry.
                    intent.putParcelableArrayListExtra("urls", (ArrayList<? extends Parcelable>) mAdapter.getData());
                    intent.putExtra("position", position);
                    // The button entry is taken out of mImageDatas here. When the preview returns,
                    // the preview branch or the final else branch of onActivityResult appends it
                    // again if fewer than MAX_IMAGE_COUNT images remain.
                    mImageDatas.remove(mButtonImageModel);
                    startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Opens the camera in single mode. The shot comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST, exactly as gallery picks do, and is appended to the grid
     * there.
     */
    void selectImagesCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//ofAll():全部.ofImage():图片.ofVideo():视频.ofAudio():音频
                .theme(R.style.picture_default_style)//主题设置
                .maxSelectNum(MAX_IMAGE_COUNT)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)//单选或者多选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 从相册选择图片
     */
    private void selectImagesCameraWithOther() {
        // The gallery limit is the number of free slots. For example, with 2 images attached,
        // maxSelectNum is 3 - 2 = 1. The button is shown only while fewer than three images are
        // attached, so this value is at least 1 whenever the dialog opens.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(MAX_IMAGE_COUNT - getDontHaveButtonModel().size())// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * One click handler serves the bound rows and the publish button. The category, address, time
     * and validity rows hide the keyboard first so that the picker or next screen is not covered.
     */
    @OnClick({R.id.back, R.id.classification_relat, R.id.address_relat, R.id.time_relat, R.id.youxiaoqi_relat, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.classification_relat:
                hideSoftInput();
                servicebutton();
                break;
            case R.id.address_relat:
                hideSoftInput();
                // The address is chosen in SelectAddressActivity. The city extra falls back to the
                // fixed default label when App.city or its name is missing, and the result returns
                // under REQUEST_CODE_PICK_CITY.
                Intent intent = new Intent(mContext, SelectAddressActivity.class);
                //将城市参数传递过去
                if (App.city != null) {
                    if (TextUtils.isEmpty(App.city.getName())) {
                        intent.putExtra("city", "全国");
                    } else {
                        intent.putExtra("city", App.city.getName());
                    }
                } else {
                    intent.putExtra("city", "全国");
                }
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.time_relat:
                hideSoftInput();
                // The picker range starts at the current moment. The set call writes back the
                // values just read, so selectedDate still holds the current time.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                int year = selectedDate.get(Calendar.YEAR);
                int month = selectedDate.get(Calendar.MONTH);
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
                int minte = selectedDate.get(Calendar.MINUTE);
                int second = selectedDate.get(Calendar.SECOND);
                selectedDate.set(year, month, day,hour,minte,second);
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so this end date is 1 February 2060 at the
                // current time of day.
                endDate.set(2060, 1,1, hour,minte,second);
                TimePickerBuilder pvTime = new TimePickerBuilder(PublishDemandActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only minute precision is kept even though the wheels show seconds. Both
                        // publish paths parse this exact "yyyy-MM-dd HH:mm" text back into a
                        // timestamp.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        timeText.setText(dateFormat.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setCancelColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                        .setSubmitColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择")//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleColor(R.color.black)//标题文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(selectedDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .isCyclic(false)//是否循环滚动
                        .build();
                pvTime.show();
                break;
            case R.id.youxiaoqi_relat:
                hideSoftInput();

                if (validity != null) {
                    validity.clear();
                    // Each choice is a minute count with a suffix. Publishing removes the suffix
                    // and parses the number, so "12分钟" is sent as expireTime 12.
                    final String[] stringItems1 = {"6分钟", "12分钟", "18分钟", "24分钟"};
                    for (String s : stringItems1) {
                        validity.add(s);
                    }
                    OptionsPickerView pvOptions1 = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes the same list that was passed to setPicker below.
                            validityText.setText(validity.get(options1));
                        }
                    })
                            .setCancelColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                            .setSubmitColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                            .build();

                    pvOptions1.setPicker(validity);
                    pvOptions1.show();
                }
                break;
            case R.id.publish:
                //发布:
                List<ImageModel> pushImages = getDontHaveButtonModel();

                // The checks run in screen order and stop at the first failure with a toast:
                // description, description length, category, address, time, budget (present and
                // numeric), then validity.
                if (contentEditText.getText().toString().isEmpty()) {
                    ToastUtils.error("请描述你想要的服务");
                    return;
                }

                // Counts characters, so a 5-character description is rejected and a 6-character
                // one passes.
                if (contentEditText.getText().length() < 6) {
                    ToastUtils.error("服务描述不能小于6位");
                    return;
                }

                if (serviceText.getText().toString().isEmpty()) {
                    ToastUtils.error("请选择服务分类");
                    return;
                }

                if (addressText.getText().toString().isEmpty()) {
                    ToastUtils.error("请选择地址");
                    return;
                }

                if (timeText.getText().toString().isEmpty()) {
                    ToastUtils.error("请选择时间");
                    return;
                }

                if (budgetText.getText().toString().isEmpty()) {
                    ToastUtils.error("请选择预算");
                    return;
                }
                // A budget that does not parse gets the same prompt as an empty one. Because of
                // this, the later parses in both publish paths always receive a number.
                try {
                    Double.parseDouble(budgetText.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.error("请选择预算");
                    return;
                }

                if (validityText.getText().toString().isEmpty()) {
                    ToastUtils.error("请选择有效期");
                    return;
                }

                if (pushImages.size() == 0) {
                    //发布需求
                    long time = 0;
                    try {
                        time = DateUtils.dateToStamp(timeText.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    FlRunProcessModel flRunProcessModel = new FlRunProcessModel();
                    flRunProcessModel.setAddress(addressText.getText().toString());
                    // The budget text must parse as a double. It is scaled by 100 and rounded to the
                    // nearest fen before sending, so "19.99" becomes 1999.
                    flRunProcessModel.setBudgetAmount(Math.round(Double.parseDouble(budgetText.getText().toString()) * 100));
                    flRunProcessModel.setContent(contentEditText.getText().toString());
                    // For example, "18分钟" minus the suffix leaves "18", which is sent as 18.
                    flRunProcessModel.setExpireTime(Integer.parseInt(validityText.getText().toString().replace("分钟", "")));
                    flRunProcessModel.setLatitude(latitude);
                    flRunProcessModel.setLongitude(longitude);
                    flRunProcessModel.setRepProcessId(1);
                    flRunProcessModel.setServiceId(clazzId);
                    flRunProcessModel.setServicingTime(time);
                    mPresenter.flRunProcess(flRunProcessModel);
                    return;
                }

                // Local file paths in grid order. The upload keeps this order when it joins the
                // remote urls.
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < pushImages.size(); i++) {
                    String url = pushImages.get(i).getPath();
                    list.add(url);
                }

                // The dialog stays up until flRunProcessSuccess or an upload or presenter error
                // dismisses it.
                loadingDialog.show();

                // mutipleUpload runs on a new thread after a one-second sleep. Each upload then
                // reports back through mListener, which sends the publish request.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // 延迟一秒后在子线程中上传图片
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mutipleUpload(list);
                    }
                }.start();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a one-column picker from the names in classfyService. Choosing index i shows that
     * name and stores its id in clazzId. The size check in the callback covers the list being
     * replaced with a shorter one while the picker is open.
     */
    private void servicebutton() {

        if (classfyService != null) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    if (classfyService.size() > options1) {
                        String serviceNames = classfyService.get(options1).getName();
                        // Integer.parseInt throws NumberFormatException if the id text is not a
                        // plain integer.
                        clazzId = Integer.parseInt(classfyService.get(options1).getId());
                        serviceText.setText(serviceNames);
                    }
                }
            })
                    .setCancelColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                    .setSubmitColor(ContextCompat.getColor(PublishDemandActivity.this, R.color.black))
                    .build();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < classfyService.size(); i++) {
                list.add(classfyService.get(i).getName());
            }
            pvOptions.setPicker(list);
            pvOptions.show();
        }

    }

    /**
     * Acts only when some view has focus, that view has a window token, and the input method
     * reports itself active.
     */
    protected void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are dropped unless they come from the preview screen, which returns
        // its edited list with RESULT_CANCELED.
        if (requestCode == PREVIEW_REQUEST_CODE || resultCode != Activity.RESULT_CANCELED) {
        } else {
            return;
        }

        //选择地址
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == 101) {
            return;
        } else if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The address text joins province, city, district and POI title with no
                // separators. The coordinates come from the same PoiItem's point.
                PoiItem poiItem = (PoiItem) data.getParcelableExtra("TipModel");
                addressText.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());
                latitude = poiItem.getLatLonPoint().getLatitude();
                longitude = poiItem.getLatLonPoint().getLongitude();
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调

            if (checkHasButton()) {
                mImageDatas.remove(mButtonImageModel);
            }
            for (LocalMedia localMedia : selectList) {
                String pathWithCam = localMedia.getPath();
                mImageDatas.add(new ImageModel(ImageType.IMAGE, pathWithCam));
            }

            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
            mAdapter.setNewData(mImageDatas);
        } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED && data != null) {
            // The preview returns the whole list under "url", which replaces mImageDatas. Any
            // button entry found is removed, and one is appended only when fewer than three
            // entries remain.
            mImageDatas = data.getParcelableArrayListExtra("url");

            if (checkHasButton()) {
                mImageDatas.remove(mButtonImageModel);
            }

            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
            mAdapter.setNewData(mImageDatas);
        } else if (resultCode == 101) {

        } else {
            // Any remaining result, such as a cancelled preview without data, puts back the button
            // that was removed before the preview opened, provided there is room.
            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
        }
    }

    /**
     * Returns true as soon as an entry of type BUTTON is found.
     */
    private boolean checkHasButton() {
        boolean hasSelectButton = false;
        for (ImageModel imageModel : mImageDatas) {
            if (imageModel.getType() == ImageType.BUTTON) {
                hasSelectButton = true;
                break;
            }
        }
        return hasSelectButton;
    }

    // 返回不包含选择图片按钮图片数据
    private List<ImageModel> getDontHaveButtonModel() {
        List<ImageModel> list = new ArrayList<>();
        for (ImageModel imageModel : mImageDatas) {
            if (imageModel.getType() != ImageType.BUTTON) {
                list.add(imageModel);
            }
        }
        return list;
    }

    /**
     * Besides the base handling, both error callbacks close the loading dialog so the screen does
     * not stay blocked.
     */
    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        loadingDialog.dismiss();
    }

    @Override
    public void onErrorInfo(String errMsg, int type) {
        super.onErrorInfo(errMsg, type);
        loadingDialog.dismiss();
    }

    /**
     * Shows the success toast, then closes the screen and the loading dialog.
     */
    @Override
    public void flRunProcessSuccess(StringModel model) {
        ToastUtils.success("发布成功");
        finish();
        loadingDialog.dismiss();
    }

    @Override
    public void workersSuccess(List<DialogPopSelectShopModel> model) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> model) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> model) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> model) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel model) {

    }

    @Override
    public void selectedSuccess(StringModel model) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> model) {
        //车牌号

    }



    @Override
    public void merchantQuerySuccess(MerchantQueryModel model) {
    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> model) {

    }

    /**
     * Left empty because every request starts in initViews.
     */
    @Override
    protected void initDatas() {
    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean model) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> model) {

    }


    /**
     * One listener serves every upload of a publish batch. It counts successes and fills the
     * templates with returned urls, and once the count reaches the batch size it joins the urls
     * and sends the publish request.
     */
    private AliOssUploadListener mListener = new AliOssUploadListener() {
        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            // On an upload error, all pending uploads are cancelled and the loading dialog is
            // closed, so the publish request for this batch is never sent.
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            AliOSSManager.getInstance().cancleAll();

            loadingDialog.dismiss();
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {
        }

        @Override
        public void onSuccess(String url) {
            // Each returned url is matched to its template by the generated object key it
            // contains. The urls therefore land in path order whatever order the uploads finish
            // in.
            uploadedCount++;
            for (UploadTemplateModel uploadTemplateModel : templateModels) {
                if (url.contains(uploadTemplateModel.objKey)) {
                    uploadTemplateModel.setUrl(url);
                }
            }

            // When the count reaches the template count, uploadedFinish builds imageUrls. This
            // runs before the publish block below, which reads that field.
            if (uploadedCount >= templateModels.size()) {
                //拼接图片地址
                uploadedFinish();
            }

            if (uploadedCount >= allPaths.size()) {
                //发布需求
                long time = TimeUtils.getStringToDate(timeText.getText().toString(), "yyyy-MM-dd HH:mm");
                FlRunProcessModel flRunProcessModel = new FlRunProcessModel();
                flRunProcessModel.setAddress(addressText.getText().toString());
                flRunProcessModel.setBudgetAmount(Math.round(Double.parseDouble(budgetText.getText().toString()) * 100));
                flRunProcessModel.setContent(contentEditText.getText().toString());
                //有效时间
                flRunProcessModel.setExpireTime(Integer.parseInt(validityText.getText().toString().replace("分钟", "")));
                flRunProcessModel.setImages(imageUrls);
                flRunProcessModel.setLatitude(latitude);
                flRunProcessModel.setLongitude(longitude);
                flRunProcessModel.setRepProcessId(1);
                flRunProcessModel.setServiceId(clazzId);
                //服务时间
                flRunProcessModel.setServicingTime(time);
                mPresenter.flRunProcess(flRunProcessModel);
            }
        }
    };

    /**
     * Comma-joined remote urls built by uploadedFinish. Each url is followed by a comma, so two
     * uploads give "u1,u2,".
     */
    private String imageUrls;
    /**
     * Local paths of the current batch. Its size is the success count at which the publish request
     * is sent.
     */
    private List<String> allPaths;

    /**
     * Gives each path a random UUID key ending in ".jpg" and queues its upload. The templates and
     * the counter are reset first so a previous batch cannot skew the count. An empty list returns
     * before anything is reset.
     */
    private void mutipleUpload(List<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        allPaths = paths;
        templateModels = new ArrayList<>();
        uploadedCount = 0;
        for (String path : paths) {
            String objKey = StringUtils.randomUUID() + ".jpg";
            templateModels.add(new UploadTemplateModel(path, objKey));
            AliOSSManager.getInstance().uploadFiel(path, objKey, mListener);
        }
    }

    /**
     * One template per path, kept in the same order as the paths.
     */
    List<UploadTemplateModel> templateModels;
    /**
     * Successful uploads in the current batch, compared against both the template count and the
     * path count.
     */
    private int uploadedCount;

    /**
     * Appends each template's url followed by a comma, in template order, which is the grid order
     * of the images.
     */
    private void uploadedFinish() {
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < templateModels.size(); i++) {
            stringBuilder1.append(templateModels.get(i).getUrl() + ",");
        }
        imageUrls = stringBuilder1.toString();
    }

    /**
     * Pairs a local file with the object key it is uploaded under and, after success, the url
     * returned for it.
     */
    class UploadTemplateModel {

        /**
         * 本地路径
         */
        private String filePath;
        //远程路径
        private String objKey;
        private String url;

        public UploadTemplateModel(String filePath, String objKey) {
            this.filePath = filePath;
            this.objKey = objKey;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getObjKey() {
            return objKey;
        }

        public void setObjKey(String objKey) {
            this.objKey = objKey;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from all three presenters attached in initViews.
        mPresenter.dropView();
        classfyPresenter.dropView();
        helpPresenter.dropView();
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    /**
     * The help item opens HelpActivity with the content as its url when the type is 2, and shows
     * the content in a ShowDialog for any other type. Before the help configuration arrives it
     * does nothing. Every item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.help) {
            if (hpMainDialogModel!= null) {
                if (hpMainDialogModel.getType() == 2) {
                    Intent intent = new Intent(this, HelpActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", hpMainDialogModel.getContent());
                    startActivity(intent);
                } else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(),this);
                }
            }
            return true;
        }

        return true;
    }

    @Override
    public void confirmOrCancelSuccess(StringModel model, int type) {

    }
}
