/*
 * Lets the user file a new after-sale request for a shop order, or edit an existing one, with a
 * cause, a remark and up to four images, then posts it through ShoppingServcie. The title extra
 * picks the mode. When it equals the literal tested in initViews, a new request is built from the
 * order or from a single commodity. Otherwise the existing record is fetched into afterModel and
 * later sent back by its audit status. On submit, paths starting with http go straight into
 * imageUrls, while local files go through mutipleUpload and mListener, and the request is posted
 * only after the last upload succeeds.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.AliOSSManager;
import com.pelredor.android.shoppinglibrary.AliOssUploadListener;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.StringUtils;
import com.pelredor.android.shoppinglibrary.adapter.PublishDemandAdapter;
import com.pelredor.android.shoppinglibrary.model.ImageModel;
import com.pelredor.android.shoppinglibrary.model.ImageType;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleIdQueryCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdQueryModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleIdQueryParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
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

/**
 * State here is shared between the click handlers, the network callbacks and mListener. A submit
 * started from one place depends on fields such as afterModel, imageUrls and templateModels that
 * other callbacks filled in earlier.
 */
public class UpdataRefundShopOrderActivity extends AppCompatActivity {

    /**
     * Shop order id from the intent. In edit mode the record is queried by this id when it is
     * non-empty, and by refundId otherwise.
     */
    String refundShopId;
    /**
     * Single commodity from the intent, or null. When present, a new request covers only this
     * commodity, and its pay amount is the price shown at start.
     */
    ShopOrderDetailsModel.CommoditiesBean item;
    /**
     * Whole order from the intent. It supplies the shop id for new requests, and without item it
     * also supplies the commodity ids and the pay amount. In new-request mode initViews reads its
     * statuses at once, so the extra must be present in that mode.
     */
    ShopOrderDetailsModel shopOrderDetailsModel ;
    /**
     * Subtracted from the commodity's pay amount in single-commodity requests. It defaults to 0
     * when the extra is absent and uses the same integer units as pay amounts, which are displayed
     * divided by 100.
     */
    int freightAmount ;
    /**
     * Mode switch: the literal compared against it in initViews, returnTextView's handler and
     * mListener decides between building a new request and editing afterModel.
     */
    String title;

    /**
     * Limit on attached images. The add-tile entry is appended only while fewer than this many
     * entries remain in mImageDatas after the tile is removed, so with four images no tile shows.
     */
    private static final int MAX_IMAGE_COUNT = 4;
    /**
     * Request code for RefundPicViewerActivity. onActivityResult handles it even when the result
     * is RESULT_CANCELED, because that is how the viewer's list comes back.
     */
    private static final int PREVIEW_REQUEST_CODE = 1001;
    /**
     * Only compared in onActivityResult, where a result code of 101 with this request code is
     * ignored.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;

    private PublishDemandAdapter mAdapter;
    /**
     * One shared placeholder that renders the add tile. It is removed and re-added by reference
     * throughout, so this same instance must always be the one inserted.
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);
    private RecyclerView recyclerview;
    /**
     * Model list for the image grid: picked or stored image entries, followed by the button entry
     * while under MAX_IMAGE_COUNT.
     */
    private List<ImageModel> mImageDatas;
    /**
     * Last result list from PictureSelector. It is replaced on every pick and read only to append
     * its paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    TextView refundCauseTextView;
    EditText refundCauseEditText;
    /**
     * Value sent as the request type. Every assignment here sets it to 1, and it stays 0 until
     * initViews or a record query callback sets it.
     */
    int refund;
    /**
     * In new-request mode this is 1 when the order's received status is 0, and 2 for any other
     * status.
     */
    int shipmentsStatus;
    TextView refundPriceTextviewContent ;
    /**
     * Comma-terminated image URL list sent with the request. It is reset to null on each submit
     * tap and then rebuilt from stored URLs plus fresh uploads.
     */
    private String imageUrls ;
    TextView returnTextView ;
    /**
     * Record id from the intent, used for the edit-mode query only when refundShopId is empty.
     */
    String refundId ;
    /**
     * Record loaded in edit mode. It stays null until a query succeeds, and while it is null the
     * submit handler returns at once in edit mode.
     */
    AfterSaleIdQueryModel afterModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_refund_shop_order_layout);
        initViews();
        initDatas();
    }
    /**
     * Reads the intent extras, binds the views and sets up the image grid. It fills the type and
     * status labels from the order in new-request mode, or starts the record query in edit mode,
     * then wires the grid taps.
     */
    private void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Every extra is read here, before any branch, so the fields are set even in the mode that
        // does not use them; a missing string extra leaves its field null.
        title = getIntent().getStringExtra("title");
        freightAmount = getIntent().getIntExtra("freightAmount",0);
        refundShopId = getIntent().getStringExtra("refundShopId");
        refundId = getIntent().getStringExtra("refundId");
        shopOrderDetailsModel=( ShopOrderDetailsModel)getIntent().getSerializableExtra("shopOrderModel");
        item=(ShopOrderDetailsModel.CommoditiesBean)getIntent().getSerializableExtra("item");
        TextView titleTextView=(TextView) findViewById(R.id.title);
        titleTextView.setText(title);
        RelativeLayout refundType = (RelativeLayout) findViewById(R.id.refundType);
        RelativeLayout shopType = (RelativeLayout) findViewById(R.id.shopType);
        TextView refundTypeTextView = (TextView) findViewById(R.id.refundTypeTextView);
        TextView shopTextView = (TextView) findViewById(R.id.shopTextView);
        refundCauseTextView = (TextView) findViewById(R.id.refundCauseTextView);
        refundCauseEditText = (EditText) findViewById(R.id.refundCauseEditText);
        refundPriceTextviewContent = (TextView) findViewById(R.id.refundPriceTextviewContent);

        mAdapter = new PublishDemandAdapter();
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // The grid starts with only the button entry, so the first tap on position 0 opens the
        // image source dialog.
        mImageDatas = new ArrayList<>();
        mImageDatas.add(mButtonImageModel);
        // Three columns per row, so four images plus the button wrap onto a second row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(mAdapter);
        // New-request mode. Its labels come straight from shopOrderDetailsModel, and no query is
        // made.
        if(title.equals("\u7533\u8bf7\u552e\u540e")){
            // Both branches set refund to 1 and write the same label, so the shipment status does
            // not change what is sent.
            if(shopOrderDetailsModel.getShipmentsStatus()==0){
                refund=1;
                refundTypeTextView.setText("\u9000\u6b3e");
            }else{
                refund=1;
                refundTypeTextView.setText("\u9000\u6b3e");
            }

            // A received status of 0 gives shipmentsStatus 1; any other value, for example 1,
            // gives 2, each with its own label.
            if(shopOrderDetailsModel.getReceivedStatus()==0){
                shipmentsStatus=1;
                shopTextView.setText("\u5230\u8d27");
            }else{
                shipmentsStatus=2;
                shopTextView.setText("\u672a\u5230\u8d27");
            }

        }else{
            // load the existing after-sale record, by shop order id if given, otherwise by refund id
            if(!TextUtils.isEmpty(refundShopId)){
                // Edit mode with a shop order id. The callback stores the record and overwrites
                // the type, the price and the remark. On error or failure nothing is set, so
                // afterModel stays null and submit is blocked.
                ShoppingClient.getService(ShoppingServcie.class).afterSaleOrderIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundShopId, new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {
                    @Override
                    public void onSuccess(Response response,  AfterSaleIdQueryModel model) {
                        afterModel =  model;
                        // Both type branches set refund to 1 and the same label, so the record's
                        // type does not change what is sent back.
                        if (afterModel.getType() == 1) {
                            refund=1;
                            refundTypeTextView.setText("\u9000\u6b3e");
                        } else {
                            refund=1;
                            refundTypeTextView.setText("\u9000\u6b3e");
                        }
                        // getAmount returns a numeric string in hundredths that Double.valueOf
                        // parses. For example "1999" shows as 19.99, replacing the price initDatas
                        // showed from the intent.
                        refundPriceTextviewContent.setText("" + Double.valueOf(afterModel.getAmount()) / 100.0);
                        // The stored remark is loaded into the edit box, and submit later sends
                        // whatever the box then holds.
                        refundCauseEditText.setText(afterModel.getRemark());
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {}

                    @Override
                    public void onFailure(Request request, Exception e) {}

                    @Override
                    public void onRequestBefore() {}
                });
            }else{
                // Edit mode without a shop order id: the same handling as the other query, but
                // looked up by refundId with an empty param object.
                ShoppingClient.getService(ShoppingServcie.class).afterSaleIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundId, new AfterSaleIdQueryParam(), new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {

                    @Override
                    public void onSuccess(Response response, AfterSaleIdQueryModel model) {
                        afterModel =  model;
                        if (afterModel.getType() == 1) {
                            refund=1;
                            refundTypeTextView.setText("\u9000\u6b3e");
                        } else {
                            refund=1;
                            refundTypeTextView.setText("\u9000\u6b3e");
                        }
                        refundPriceTextviewContent.setText("" + Double.valueOf(afterModel.getAmount()) / 100.0);
                        refundCauseEditText.setText(afterModel.getRemark());
                    }
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {}

                    @Override
                    public void onFailure(Request request, Exception e) {}

                    @Override
                    public void onRequestBefore() {}
                });
            }

        }

        // The adapter is given mImageDatas itself. Later edits through that reference are what
        // onActivityResult then pushes back with setNewData.
        mAdapter.setNewData(mImageDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the adapter data has become empty, it is reset to a fresh list holding only
                // the button entry, so the lookup at the tapped position has something to read.
                if (mAdapter.getData().size() < 1) {
                    List<ImageModel> data = new ArrayList<>();
                    data.add(mButtonImageModel);
                    mAdapter.setNewData(data);
                }
                // Tapping the add tile offers camera or gallery; tapping an image opens the
                // viewer.
                if (mAdapter.getData().get(position).getType() == ImageType.BUTTON) {
                    String[] options = {"\u62cd\u7167", "\u4ece\u76f8\u518c\u9009\u62e9"};
                    new CircleDialog.Builder(UpdataRefundShopOrderActivity.this)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {

                                }
                            })
                            .configTitle(new ConfigTitle() {
                                @Override
                                public void onConfig(TitleParams titleParams) {
                                    // A zero title height hides the dialog's title area, leaving
                                    // only the two options and the negative button.
                                    titleParams.height = 0;
                                }
                            })
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    params.radius = 0;
                                    params.mPadding = new int[]{0, 0, 0, 0};
                                }
                            })
                            .setItems(options, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Item 0 is the first string in options and opens the camera;
                                    // any other index opens the gallery.
                                    if (position == 0) {
                                        selectImagesCamera();
                                    } else {
                                        selectImagesCameraWithOther();
                                    }
                                }
                            })
                            .setNegative("\u53d6\u6d88", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = Color.GRAY;
                                }
                            })
                            .show();
                } else {
                    // The viewer gets the whole adapter list under "urls" and the tapped index.
                    // The list is cast to ArrayList, so the adapter data must be an ArrayList of
                    // Parcelable entries.
                    Intent intent = new Intent(UpdataRefundShopOrderActivity.this, RefundPicViewerActivity.class);
                    intent.putParcelableArrayListExtra("urls", (ArrayList<? extends Parcelable>) mAdapter.getData());
                    intent.putExtra("position", position);
                    // The button entry is taken out before the viewer opens. onActivityResult
                    // appends it again when the viewer returns with fewer than MAX_IMAGE_COUNT
                    // entries.
                    mImageDatas.remove(mButtonImageModel);
                    startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                }
            }

        });
    }


    /**
     * Shows the starting price and wires the cause picker, the submit handler and the back button.
     * It runs after initViews, whose extras and views it relies on.
     */
    private void initDatas() {
        // The commodity price wins over the order price. With neither extra, the price text is
        // left as the layout has it until a record query fills it.
        if(item != null){
            // Pay amounts are integers in hundredths; a pay amount of 2590 displays as 25.9,
            // because the double is turned into text without formatting.
            double  money = Double.valueOf(item.getPayAmount())/100.0;
            refundPriceTextviewContent.setText(""+money);
        }else if(shopOrderDetailsModel != null){
            double  money = Double.valueOf(shopOrderDetailsModel.getPayAmount())/100.0;
            refundPriceTextviewContent.setText(""+money);
        }

        RelativeLayout refundCause = (RelativeLayout) findViewById(R.id.refundCause);
        returnTextView = (TextView) findViewById(R.id.returnTextView);
        // Opens a one-column picker with two fixed entries. The chosen text only updates
        // refundCauseTextView, while the remark that gets submitted comes from
        // refundCauseEditText.
        refundCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> options1 = new ArrayList<>();
                options1.add("\u539f\u56e01");
                options1.add("\u539f\u56e02");
                OptionsPickerView pvOptions = new OptionsPickerBuilder(UpdataRefundShopOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picker index maps directly to the two entries added to options1
                        // above, in the same order.
                        if(options1==0){
                            refundCauseTextView.setText("\u539f\u56e01");
                        }else if(options1==1){
                            refundCauseTextView.setText("\u539f\u56e02");
                        }
                    }
                })
                        .setCancelColor(ContextCompat.getColor(UpdataRefundShopOrderActivity.this, R.color.black))
                        .setSubmitColor(ContextCompat.getColor(UpdataRefundShopOrderActivity.this, R.color.black))
                        .build();
                pvOptions.setPicker(options1);
                pvOptions.show();
            }
        });

        // Submit: it collects the image URLs, uploads any local files, then sends the request. In
        // edit mode the audit status picks the call; in new-request mode the request covers the
        // single commodity or the whole order.
        returnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled first so repeated taps cannot send twice. Every path that
                // ends without finishing, including the early return below, the upload error and
                // each network callback, enables it again.
                returnTextView.setClickable(false);
                // In edit mode the request needs the loaded record, so a tap before the query
                // succeeds, or after it fails, does nothing.
                if (!title.equals("\u7533\u8bf7\u552e\u540e") && afterModel == null) {
                    returnTextView.setClickable(true);
                    return;
                }
                // Reset so that URLs from an earlier, failed attempt are not sent twice.
                imageUrls = null;

                // Only real images are considered; the button entry has no path.
                List<ImageModel> dontHaveButtonList = getDontHaveButtonModel();
                List<String> allPaths = new ArrayList<>();
                for (int i = 0; i < dontHaveButtonList.size(); i++) {
                    if (!dontHaveButtonList.get(i).getPath().substring(0, 4).equals("http")) {
                        // local file, still has to be uploaded
                        allPaths.add(dontHaveButtonList.get(i).getPath());
                    } else {
                        if (!TextUtils.isEmpty(imageUrls)) {
                            imageUrls += dontHaveButtonList.get(i).getPath() + ",";
                        } else {
                            imageUrls = dontHaveButtonList.get(i).getPath() + ",";
                        }
                    }
                }
                // With nothing to upload, the request is sent now. Otherwise mListener sends the
                // identical request after the last upload succeeds.
                if (allPaths.size() == 0) {
                    if(!title.equals("\u7533\u8bf7\u552e\u540e")){
                        // Audit status 3 sends the record back through afterSaleReplay with its
                        // own id.
                        if(afterModel.getAuditStatus() == 3){
                            AfterSaleParam afterSaleParam = new AfterSaleParam();
                            // The record's stored amount string is parsed back to an int and
                            // resent unchanged, together with the record's shop id and the current
                            // remark.
                            afterSaleParam.setAmount(Integer.parseInt(afterModel.getAmount()));
                            afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                            afterSaleParam.setShopId(afterModel.getShopId());
                            afterSaleParam.setType(refund);
                            afterSaleParam.setImages(imageUrls);
                            ShoppingClient.getService(ShoppingServcie.class).afterSaleReplay(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterModel.getId(), afterSaleParam, new AfterSaleCallBack<AfterSaleModel>() {
                                // On success a toast is shown, the button is re-enabled and the
                                // screen closes. On error or failure the button is re-enabled and
                                // the screen stays for another try.
                                @Override
                                public void onSuccess(Response response, AfterSaleModel afterSaleModels) {
                                    Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onRequestBefore() {}
                            });
                        }else if(afterModel.getAuditStatus() == 1){
                            AfterSaleParam afterSaleParam = new AfterSaleParam();
                            afterSaleParam.setAmount(Integer.parseInt(afterModel.getAmount()));
                            afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                            afterSaleParam.setShopId(afterModel.getShopId());
                            afterSaleParam.setType(refund);
                            afterSaleParam.setImages(imageUrls);
                            ShoppingClient.getService(ShoppingServcie.class).afterSaleUpdta(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterModel.getId(), afterSaleParam, new AfterSaleCallBack<AfterSaleModel>() {
                                @Override
                                public void onSuccess(Response response, AfterSaleModel afterSaleModels) {
                                    Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onRequestBefore() {}
                            });
                        }else{
                            // Any other audit status sends nothing and only re-enables the button.
                            returnTextView.setClickable(true);
                        }

                    }else{
                        // New-request mode: without item the whole order is requested, and with
                        // item only that commodity.
                        if (item != null) {
                            // after-sale for a single commodity, freight excluded
                            AfterSaleParam afterSaleParam = new AfterSaleParam();
                            // Freight is subtracted from the commodity's pay amount: 2500 minus a
                            // freightAmount of 500 sends 2000.
                            afterSaleParam.setAmount(item.getPayAmount()-freightAmount);
                            List<String> orderCommodityIds = new ArrayList<String>();
                            orderCommodityIds.add(item.getId());
                            afterSaleParam.setOrderCommodityIds(orderCommodityIds);
                            // The order id comes from the commodity, and the shop id from the
                            // order model, so both extras are needed on this path.
                            afterSaleParam.setOrderId(item.getShopOrderId());
                            afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                            afterSaleParam.setShopId(shopOrderDetailsModel.getShopId());
                            afterSaleParam.setType(refund);
                            afterSaleParam.setImages(imageUrls);
                            ShoppingClient.getService(ShoppingServcie.class).afterSale(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterSaleParam, new AfterSaleCallBack<List<AfterSaleModel>>() {
                                @Override
                                public void onSuccess(Response response, List<AfterSaleModel> afterSaleModels) {
                                    Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onRequestBefore() {}
                            });
                        } else {
                            // Whole-order request: it sends the order's full pay amount, with
                            // freight not subtracted.
                            AfterSaleParam afterSaleParam = new AfterSaleParam();
                            afterSaleParam.setAmount(shopOrderDetailsModel.getPayAmount());
                            List<String> orderCommodityIds = new ArrayList<String>();
                            // Every commodity in the order is listed, so getCommodities must not
                            // be null on this path.
                            for (int i = 0; i < shopOrderDetailsModel.getCommodities().size(); i++) {
                                orderCommodityIds.add(shopOrderDetailsModel.getCommodities().get(i).getId());
                            }
                            afterSaleParam.setOrderCommodityIds(orderCommodityIds);
                            afterSaleParam.setOrderId(shopOrderDetailsModel.getId());
                            afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                            afterSaleParam.setShopId(shopOrderDetailsModel.getShopId());
                            afterSaleParam.setType(refund);
                            afterSaleParam.setImages(imageUrls);
                            ShoppingClient.getService(ShoppingServcie.class).afterSale(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterSaleParam, new AfterSaleCallBack<List<AfterSaleModel>>() {
                                @Override
                                public void onSuccess(Response response,  List<AfterSaleModel> afterSaleModels) {
                                    Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if(returnTextView != null){
                                        returnTextView.setClickable(true);
                                    }
                                }

                                @Override
                                public void onRequestBefore() {
                                }
                            });
                        }
                    }


                } else {
                    // Submission continues in mListener once every upload has succeeded.
                    mutipleUpload(allPaths);
                }
            }
        });


        // The back control simply closes the screen, so nothing typed or picked is kept.
        View backIconText = findViewById(R.id.backIconText);
        backIconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header text is set again from the same title extra initViews already read.
        String titleContent = getIntent().getStringExtra("title");
        TextView titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(titleContent);
    }


    /**
     * Takes one photo in single-selection mode. The result returns through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST, the same path as gallery picks.
     */
    void selectImagesCamera() {

        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_IMAGE_COUNT)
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
     * Gallery picking with several choices allowed. Its result also arrives under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImagesCameraWithOther() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_IMAGE_COUNT - mImageDatas.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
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


    /**
     * Merges returned images into mImageDatas. Results other than RESULT_CANCELED are handled, and
     * so are viewer results of any kind, because the viewer reports its list back with
     * RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PREVIEW_REQUEST_CODE || resultCode != RESULT_CANCELED) {
            // Result code 101 with REQUEST_CODE_PICK_CITY is deliberately a no-op.
            if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == 101) {
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
                // New picks are appended after the existing images. The button entry is pulled out
                // first so that it ends up last again.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (checkHasButton()) {
                    mImageDatas.remove(mButtonImageModel);
                }
                for (LocalMedia localMedia : selectList) {
                    String localPath = localMedia.getPath();
                    mImageDatas.add(new ImageModel(ImageType.IMAGE, localPath));
                }
                // For example, three images give a size of 3, so the button returns; four images
                // give a size of 4, so it does not.
                if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                    mImageDatas.add(mButtonImageModel);
                }
                // This refreshes the grid for picks only; the final else branch below does not
                // call setNewData.
                mAdapter.setNewData(mImageDatas);
            } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_CANCELED && data != null) {
                // The viewer's list, read under "url", replaces mImageDatas entirely. The button
                // entry is then normalised to a single trailing entry using the same limit.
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
                // The fallback for other results, such as a viewer return without data, puts back
                // the button entry removed before the viewer opened, if there is room.
                if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                    mImageDatas.add(mButtonImageModel);
                }
            }
        }
    }

    /**
     * True if any entry is the button type. Checking by type rather than by reference also catches
     * button entries that came back from the viewer as separate objects.
     */
    private boolean checkHasButton() {
        for (ImageModel model : mImageDatas) {
            if (model.getType() == ImageType.BUTTON) {
                return true;
            }
        }
        // This also returns false for an empty list.
        return false;
    }

    /**
     * Returns a new list holding the non-button entries of mImageDatas in grid order; mImageDatas
     * itself is not changed.
     */
    private List<ImageModel> getDontHaveButtonModel() {
        List<ImageModel> imageModels = new ArrayList<>();
        for (ImageModel model : mImageDatas) {
            if (model.getType() != ImageType.BUTTON) {
                imageModels.add(model);
            }
        }
        return imageModels;
    }

    /**
     * Pairs one local file with its random object key and, once uploaded, the returned URL. The
     * URL is matched back to its file by key.
     */
    class UploadTemplateModel{
        private String filePath;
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

    /**
     * Local paths of the current upload batch. mListener compares the success count with their
     * number to decide when to send the request.
     */
    private List<String> allPaths;
    /**
     * One entry per path in the current batch, in the same order as allPaths, which is the order
     * uploadedFinish appends URLs in.
     */
    List<UploadTemplateModel> templateModels;
    /**
     * Starts one OSS upload per local path, all sharing mListener. The batch state is replaced on
     * each call, so only the latest batch counts.
     */
    private void mutipleUpload(List<String> allPaths) {
        if (allPaths.isEmpty()) {
            return;
        }
        this.allPaths = allPaths;
        templateModels = new ArrayList<>();
        // The counter is reset before any upload starts, so successes from this batch are counted
        // from zero.
        uploadedCount = 0;
        for (String filePath : allPaths) {
            // Each file gets a fresh random name ending in .jpg, which is how its URL is
            // recognised in onSuccess.
            String tempObjKey = StringUtils.randomUUID() + ".jpg";
            templateModels.add(new UploadTemplateModel(filePath, tempObjKey));
            AliOSSManager.getInstance().uploadFiel(filePath, tempObjKey, mListener);
        }
    }

    /**
     * Receives the callbacks of every upload in a batch. It counts successes and, after the last
     * one, fills imageUrls and sends the same request as the direct path in the submit handler.
     */
    private AliOssUploadListener mListener = new AliOssUploadListener() {
        @Override
        public void onProgress(long currentSize, long totalSize) {
        }

        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            // One failed upload cancels the rest of the batch and re-enables submit; no request is
            // sent, so the user must tap again, which starts a new batch.
            AliOSSManager.getInstance().cancleAll();
            if(returnTextView != null){
                returnTextView.setClickable(true);
            }
        }

        @Override
        public void onSuccess(String url) {
            // Counted before matching, so each success moves the batch toward completion whether
            // or not its URL matches a key.
            uploadedCount++;
            for (UploadTemplateModel templateModel : templateModels) {
                // Matching by object key lets URLs arrive in any order and still be stored against
                // the right file.
                if (url.contains(templateModel.getObjKey())) {
                    templateModel.setUrl(url);
                }
            }
            // Once the success count reaches the number of started files, the URLs the uploads
            // returned are appended to imageUrls.
            if (uploadedCount >= templateModels.size()) {
                uploadedFinish();
            }
            // submit once every selected file has been uploaded
            if (uploadedCount >= allPaths.size()) {
                // From here on the logic mirrors the submit handler, reading the same fields at
                // the moment the last upload completes.
                if(!title.equals("\u7533\u8bf7\u552e\u540e")){
                    // Edit mode: afterModel was checked as non-null when submit was tapped, before
                    // the uploads started.
                    if(afterModel.getAuditStatus() == 3){
                        AfterSaleParam afterSaleParam = new AfterSaleParam();
                        afterSaleParam.setAmount(Integer.parseInt(afterModel.getAmount()));
                        afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                        afterSaleParam.setShopId(afterModel.getShopId());
                        afterSaleParam.setType(refund);
                        afterSaleParam.setImages(imageUrls);
                        ShoppingClient.getService(ShoppingServcie.class).afterSaleReplay(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterModel.getId(), afterSaleParam, new AfterSaleCallBack<AfterSaleModel>() {
                            @Override
                            public void onSuccess(Response response, AfterSaleModel afterSaleModels) {
                                Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onRequestBefore() {}
                        });
                    }else if(afterModel.getAuditStatus() == 1){
                        AfterSaleParam afterSaleParam = new AfterSaleParam();
                        afterSaleParam.setAmount(Integer.parseInt(afterModel.getAmount()));
                        afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                        afterSaleParam.setShopId(afterModel.getShopId());
                        afterSaleParam.setType(refund);
                        afterSaleParam.setImages(imageUrls);
                        ShoppingClient.getService(ShoppingServcie.class).afterSaleUpdta(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterModel.getId(), afterSaleParam, new AfterSaleCallBack<AfterSaleModel>() {
                            @Override
                            public void onSuccess(Response response, AfterSaleModel afterSaleModels) {
                                Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onRequestBefore() {}
                        });
                    }else{
                        // Audit statuses other than 1 and 3 send nothing and only re-enable the
                        // button.
                        if(returnTextView != null){
                            returnTextView.setClickable(true);
                        }
                    }
                }else{
                    if (item != null) {
                        AfterSaleParam afterSaleParam = new AfterSaleParam();
                        // Freight is subtracted exactly as on the direct path: 2500 minus 500
                        // sends 2000.
                        afterSaleParam.setAmount(item.getPayAmount()-freightAmount);
                        List<String> orderCommodityIds = new ArrayList<String>();
                        orderCommodityIds.add(item.getId());
                        afterSaleParam.setOrderCommodityIds(orderCommodityIds);
                        afterSaleParam.setOrderId(item.getShopOrderId());
                        afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                        afterSaleParam.setShopId(shopOrderDetailsModel.getShopId());
                        afterSaleParam.setType(refund);
                        afterSaleParam.setImages(imageUrls);

                        ShoppingClient.getService(ShoppingServcie.class).afterSale(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterSaleParam, new AfterSaleCallBack<List<AfterSaleModel>>() {

                            @Override
                            public void onSuccess(Response response,  List<AfterSaleModel> afterSaleModels) {
                                Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onRequestBefore() {}
                        });
                    } else {
                        // Whole order: full pay amount and every commodity id, as on the direct
                        // path.
                        AfterSaleParam afterSaleParam = new AfterSaleParam();
                        afterSaleParam.setAmount(shopOrderDetailsModel.getPayAmount());
                        List<String> orderCommodityIds = new ArrayList<String>();
                        for (int i = 0; i < shopOrderDetailsModel.getCommodities().size(); i++) {
                            orderCommodityIds.add(shopOrderDetailsModel.getCommodities().get(i).getId());
                        }
                        afterSaleParam.setOrderCommodityIds(orderCommodityIds);
                        afterSaleParam.setOrderId(shopOrderDetailsModel.getId());
                        afterSaleParam.setRemark(refundCauseEditText.getText().toString());
                        afterSaleParam.setShopId(shopOrderDetailsModel.getShopId());
                        afterSaleParam.setType(refund);
                        afterSaleParam.setImages(imageUrls);
                        ShoppingClient.getService(ShoppingServcie.class).afterSale(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, afterSaleParam, new AfterSaleCallBack<List<AfterSaleModel>>() {

                            @Override
                            public void onSuccess(Response response,  List<AfterSaleModel> afterSaleModels) {
                                Toast.makeText(UpdataRefundShopOrderActivity.this, "\u7533\u8bf7\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if(returnTextView != null){
                                    returnTextView.setClickable(true);
                                }
                            }

                            @Override
                            public void onRequestBefore() {
                            }
                        });
                    }
                }

            }
        }
    };

    /**
     * Successful uploads in the current batch. It is reset by mutipleUpload and compared with the
     * batch size in mListener.
     */
    private int uploadedCount;

    /**
     * Appends the uploaded URLs in selection order, each followed by a comma, after any stored
     * image URLs already in imageUrls. For two files alone the result is "urlA,urlB,".
     */
    private void uploadedFinish() {
        // An empty seed is used when imageUrls is null, because the StringBuilder String
        // constructor throws on null. Any stored URLs gathered in the submit handler stay at the
        // front.
        StringBuilder stringBuilder = new StringBuilder(TextUtils.isEmpty(imageUrls) ? "" : imageUrls);
        for (int i = 0; i < templateModels.size(); i++) {
            // A file whose URL was never matched contributes the text "null" followed by a comma,
            // because the string concatenation turns a null url into that text.
            stringBuilder.append(templateModels.get(i).getUrl() + ",");
        }
        imageUrls = stringBuilder.toString();
    }


}
