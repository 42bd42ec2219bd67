/*
 * Lets the user rate an order. It builds adapter rows from the serialized EvaluateModel list in
 * the intent, then sends what the user typed, rated and uploaded in one evaluateShop request.
 * Pictures go from the picker result in onActivityResult through singleUpload to Alibaba OSS. Each
 * returned URL is appended to the image list of the row that the adapter's getPos() reported, and
 * a Handler then refreshes the image adapter on the main thread. The post button reads the
 * adapter's per-row texts, ratings, label texts and satisfactions, so initViews must have built
 * the rows first. The scoreAdded flag lasts across posts, so once scoreAdd has succeeded it is not
 * sent again.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.AliOSSManager;
import com.pelredor.android.shoppinglibrary.AliOssUploadListener;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.StringUtils;
import com.pelredor.android.shoppinglibrary.adapter.EvaluateAdapter;
import com.pelredor.android.shoppinglibrary.model.EvaluateListModel;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.EvaluateCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreAddCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.StringModel;
import com.pelredor.android.shoppingokhttplibrary.param.EvaluateParam;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreAddParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class EvaluateActivity extends AppCompatActivity {

    RecyclerView evaluateRecyclerView;
    LinearLayoutManager linearLayoutManager;
    EvaluateAdapter evaluateAdapter;
    /**
     * Items from the "list" extra. initViews and the post handler read element 0 for the shop,
     * shop order and ks ids, so the extra must be present and hold at least one item, or
     * list.get(0) throws.
     */
    List<EvaluateModel> list;
    LoadingDialog loadingDialog;
    /**
     * Latest picker result, kept only so onActivityResult can walk it.
     */
    List<LocalMedia> selectList;
    /**
     * Set only by a successful scoreAdd response and false for each new activity instance, so a
     * retry after a failed post can still send the score.
     */
    boolean scoreAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Shown when the user posts; every evaluateShop outcome dismisses it.
        loadingDialog=new LoadingDialog(this,R.style.CustomDialog);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
        initDatas();
    }

    private void initViews() {
        // Unchecked cast of the serialized extra; the adapter rows built below wrap these same
        // model objects.
        list=(List<EvaluateModel>)getIntent().getSerializableExtra("list");
        List<EvaluateListModel> mlist=new ArrayList<>();
        // A ks row comes first only when the first item has a non-empty ksId. For two items with a
        // ksId the rows are: ks (type 0), shop (type 1, possion 0), item (possion 1), item
        // (possion 2). Without a ksId the ks row is dropped, giving list.size()+1 rows.
        if (!TextUtils.isEmpty(list.get(0).getKsId())){
            EvaluateListModel evaluateModel=new EvaluateListModel();
            evaluateModel.setType(0);
            evaluateModel.setPossion(0);
            evaluateModel.setShop(false);
            evaluateModel.setKs(true);
            evaluateModel.setEvaluateModel(list.get(0));
            mlist.add(evaluateModel);
        }
        // The shop row wraps the first item, because the post handler takes its shopId from that
        // row's model.
        EvaluateListModel evaluateHeadModel=new EvaluateListModel();
        evaluateHeadModel.setType(1);
        evaluateHeadModel.setPossion(0);
        evaluateHeadModel.setShop(true);
        evaluateHeadModel.setKs(false);
        evaluateHeadModel.setEvaluateModel(list.get(0));
        mlist.add(evaluateHeadModel);
        for (int i=0;i<list.size();i++){
            EvaluateListModel evaluateModel=new EvaluateListModel();
            evaluateModel.setType(1);
            evaluateModel.setPossion(i+1);
            evaluateModel.setEvaluateModel(list.get(i));
            // Each item row starts its image list with one empty string. The post loop skips empty
            // entries, so this entry never reaches the server, and uploaded URLs are appended
            // after it.
            List<String> images = new ArrayList<>();
            images.add("");
            evaluateModel.setImgs(images);
            mlist.add(evaluateModel);
        }
        // The same row list is given to the constructor and to setNewData, so the adapter's data
        // and these rows are one list.
        evaluateAdapter=new EvaluateAdapter(mlist,this);
        evaluateRecyclerView=(RecyclerView)findViewById(R.id.evaluateRecyclerView);
        linearLayoutManager=new LinearLayoutManager(this);
        evaluateRecyclerView.setLayoutManager(linearLayoutManager);
        evaluateRecyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.setNewData(mlist);
        // The post button lives in this footer, which is added after the rows are set.
        View footer= View.inflate(this,R.layout.activity_evaluate_footer,null);
        footer.findViewById(R.id.postButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                List<EvaluateParam> mlist=new ArrayList<>();
                // An order-level entry is always sent first. It has type 4, a fixed score of 5 and
                // the first item's shopOrderId, and it is separate from the shop row's own type 1
                // entry built in the loop.
                EvaluateParam evaluateShopParam=new EvaluateParam();
                evaluateShopParam.setScore(5);
                evaluateShopParam.setTargetId(list.get(0).getShopOrderId());
                evaluateShopParam.setType(4);
                mlist.add(evaluateShopParam);
                // Shop and item rows take their text and score from getTexts and getRatings,
                // and the ks row from getLabelTexts and getSatisfactions, all keyed by row index i. When
                // a row has no entry, content or score is simply not set on its param.
                for (int i=0;i<evaluateAdapter.getmData().size();i++){
                    EvaluateParam evaluateParam=new EvaluateParam();
                    if (evaluateAdapter.getmData().get(i).isShop()){
                        if (evaluateAdapter.getTexts()!=null&&evaluateAdapter.getTexts().get(i)!=null){
                            evaluateParam.setContent(evaluateAdapter.getTexts().get(i));
                        }
                        if (evaluateAdapter.getRatings()!=null&&evaluateAdapter.getRatings().get(i)!=null){
                            evaluateParam.setScore(evaluateAdapter.getRatings().get(i));
                        }
                        evaluateParam.setType(1);
                        evaluateParam.setTargetId(evaluateAdapter.getmData().get(i).getEvaluateModel().getShopId());
                    }else if (evaluateAdapter.getmData().get(i).isKs()){
                        if (evaluateAdapter.getLabelTexts()!=null&&evaluateAdapter.getLabelTexts().get(i)!=null){
                            evaluateParam.setContent(evaluateAdapter.getLabelTexts().get(i));
                        }
                        if (evaluateAdapter.getSatisfactions()!=null&&evaluateAdapter.getSatisfactions().get(i)!=null){
                            evaluateParam.setScore(evaluateAdapter.getSatisfactions().get(i));
                        }
                        evaluateParam.setType(0);
                        evaluateParam.setTargetId(list.get(0).getKsId());
                    }else{
                        if (evaluateAdapter.getTexts()!=null&&evaluateAdapter.getTexts().get(i)!=null){
                            evaluateParam.setContent(evaluateAdapter.getTexts().get(i));
                        }
                        if (evaluateAdapter.getRatings()!=null&&evaluateAdapter.getRatings().get(i)!=null){
                            evaluateParam.setScore(evaluateAdapter.getRatings().get(i));
                        }
                        evaluateParam.setTargetId(evaluateAdapter.getmData().get(i).getEvaluateModel().getId());
                        evaluateParam.setType(2);
                        // Non-empty image URLs are joined with commas. For example imgs ["", "u1",
                        // "u2"] gives "u1,u2", and a row holding only the placeholder sends an
                        // empty string.
                        String pic="";
                        for (int j=0;j<evaluateAdapter.getData().get(i).getImgs().size();j++){
                            if (!TextUtils.isEmpty(evaluateAdapter.getData().get(i).getImgs().get(j))){
                                if (TextUtils.isEmpty(pic)){
                                    pic=evaluateAdapter.getData().get(i).getImgs().get(j);
                                }else{
                                    pic=pic+","+evaluateAdapter.getData().get(i).getImgs().get(j);
                                }

                            }

                        }
                        evaluateParam.setImages(pic);
                    }
                    mlist.add(evaluateParam);
                }

                // Only a success closes the screen. On error or failure the dialog is dismissed
                // and the screen stays open with the entered data, so the user can post again.
                ShoppingClient.getService(ShoppingServcie.class).evaluateShop(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, mlist, new EvaluateCallBack<com.pelredor.android.shoppingokhttplibrary.model.EvaluateModel>() {

                    @Override
                    public void onSuccess(Response response, com.pelredor.android.shoppingokhttplibrary.model.EvaluateModel evaluateModel) {
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
                // Sent right after evaluateShop is dispatched, without waiting for its result, and
                // only when the first item has a ksOrderId and no earlier post has added it. Its
                // success is recorded so that a repeated post does not add it again. The score is
                // fixed at 5.
                if (!scoreAdded&&!TextUtils.isEmpty(list.get(0).getKsOrderId())){
                    ScoreAddParam model=new ScoreAddParam();
                    model.setAppCode("10010013");
                    model.setToItemCode(list.get(0).getKsOrderId());
                    // The sender is the current user id from ShoppingUIApp; head, name and bak are
                    // sent empty.
                    model.setFormUserId(ShoppingUIApp.getUserId());
                    model.setFromUserHead("");
                    model.setFromUserName("");//用户名称
                    model.setScore(5);//评分
                    model.setMainTypeCode(4);
                    model.setBak("");

                    ShoppingClient.getService(ShoppingServcie.class).scoreAdd(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, model, new ScoreAddCallBack<StringModel>() {

                        @Override
                        public void onSuccess(Response response, StringModel stringModel) {
                            scoreAdded=true;
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                        }

                        @Override
                        public void onRequestBefore() {
                        }
                    });
                }
            }
        });
        evaluateAdapter.addFooterView(footer);
    }

    private void initDatas() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 188 is handled, so the picker must be launched with it; results for
        // other codes are ignored.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                if (resultCode == RESULT_OK && data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected picture is uploaded on its own by its compressed path. Several
                    // uploads can run at once and their URLs are appended in the order they
                    // finish.
                    for (int i=0;i<selectList.size();i++){
                        singleUpload(selectList.get(i).getCompressPath());
                    }
                }
                break;
        }
    }

    private void singleUpload(String path) {
        // The object name is a random UUID with a .jpg extension, whatever the source file's type.
        String oFileName=StringUtils.randomUUID()+".jpg";
        // Read once, before the upload starts, so the success callback writes to that row even if
        // the adapter's position changes meanwhile.
        final int pos=evaluateAdapter.getPos();
        AliOSSManager.getInstance().uploadFiel(path,oFileName, new AliOssUploadListener() {
            @Override
            public void onSuccess(String url) {
                // The target row is whatever getPos() returned when the picture was chosen, not
                // when the upload succeeds.
                evaluateAdapter.getData().get(pos).getImgs().add(url);
                // what=1 tells the handler the append is done and the image grid needs refreshing.
                Message message=new Message();
                message.what=1;
                handler.sendMessage(message);
            }

            // A failed upload appends nothing and asks the handler to show a notice.
            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                Message message=new Message();
                message.what=2;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Created as a field, so it binds to the looper of the thread that creates the activity (the
     * main thread). This lets upload callbacks update views through it: what=1 refreshes the image
     * grid and what=2 shows a short toast.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads getPos() again at handling time and hands the image adapter that row's
                    // whole imgs list, including the empty first entry.
                    evaluateAdapter.activityImageAdapter.setNewData(evaluateAdapter.getData().get(evaluateAdapter.getPos()).getImgs());

                    break;
                case 2:
                    Toast.makeText(EvaluateActivity.this, "图片上传失败，请重新选择", Toast.LENGTH_SHORT).show();
                    break;
            }
        };
    };

}
