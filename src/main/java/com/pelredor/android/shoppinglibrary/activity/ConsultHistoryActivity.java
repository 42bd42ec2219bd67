/*
 * Shows the negotiation history of an after-sale case. It reads the case id from the "id" extra
 * and requests its log through ShoppingServcie.afterSaleIdLog with an empty parameter object. On
 * success the entries fill a vertical RecyclerView.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.ConsultHistoryAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleIdLogCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdLogModel;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleIdLogParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 协商详情
 */
public class ConsultHistoryActivity extends AppCompatActivity {
    ConsultHistoryAdapter consultHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consult_history_activity);
        initViews();
    }

    private void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        consultHistoryAdapter = new ConsultHistoryAdapter();
        // The id is passed to the request without a null or empty check.
        String id = getIntent().getStringExtra("id");
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView consultHistoryRecyclerView = findViewById(R.id.consultHistoryRecyclerView);
        consultHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request, so the list shows empty until the response
        // arrives.
        consultHistoryRecyclerView.setAdapter(consultHistoryAdapter);
        ShoppingClient.getService(ShoppingServcie.class).afterSaleIdLog(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, id, new AfterSaleIdLogParam(), new AfterSaleIdLogCallBack<List<AfterSaleIdLogModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<AfterSaleIdLogModel> afterSaleIdLogModels) {
                // setNewData replaces the adapter's contents with the returned entries.
                consultHistoryAdapter.setNewData(afterSaleIdLogModels);
            }

            // Errors and failures are ignored, and the list stays empty.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

    }
}
