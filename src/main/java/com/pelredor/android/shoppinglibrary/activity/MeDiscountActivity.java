/*
 * Shows the current user's coupons. onCreate wires a RecyclerView to a MeDiscountAdapter and sends
 * one getMecoupons request, whose result list goes straight into the adapter. There is no refresh
 * or retry; on error or failure the list stays as the adapter was created.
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
import com.pelredor.android.shoppinglibrary.adapter.MeDiscountAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.GetMecouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.param.GetMecouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.GetMecouponsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MeDiscountActivity extends AppCompatActivity {

    /**
     * Adapter for the coupon rows; its data is replaced once, by the getMecoupons response.
     */
    MeDiscountAdapter discountDialogAdapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive status bar is set up with default options before the layout is inflated.
        ImmersionBar.with(this)
                .init();
        setContentView(R.layout.discount_activity_layout);
        findViewById(R.id.closeIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        discountDialogAdapter = new MeDiscountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(discountDialogAdapter);
        // Sent with an empty GetMecouponsParam and the shared header name and content held by
        // ShoppingUIApp.
        ShoppingClient.getService(ShoppingServcie.class).getMecoupons(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new GetMecouponsParam(), new GetMecouponsCallBack<List<GetMecouponsModel>>() {
            @Override
            public void onSuccess(Response response, List<GetMecouponsModel> mecoupons) {
                // Replaces the adapter's data with the returned list.
                discountDialogAdapter.setNewData(mecoupons);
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
