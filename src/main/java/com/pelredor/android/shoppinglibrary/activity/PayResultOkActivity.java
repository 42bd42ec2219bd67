/*
 * Shows the order number and payment total passed in the intent, with buttons to view the order,
 * go back, or confirm. Confirm hands this activity to ShoppingUIApp.buttonCallBack, which decides
 * what happens next.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;

public class PayResultOkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_ok);
        initViews();
        initDatas();

    }

    private void initViews() {
        String orderSequence = getIntent().getStringExtra("orderSequence");
        // The price comes in as an int, defaults to 0 and is shown divided by 100, so 990 shows as
        // ¥9.9.
        int price = getIntent().getIntExtra("price",0);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        findViewById(R.id.checkAnOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayResultOkActivity.this, ShopOrderDetailsActivity.class);
                // The order sequence is passed on under the key "id", which is the key
                // ShopOrderDetailsActivity receives.
                intent.putExtra("id",orderSequence);
                startActivity(intent);
            }
        });
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether this screen closes is left to the callback; this activity does not call
                // finish here.
                ShoppingUIApp.buttonCallBack.finishActivityCallBack(PayResultOkActivity.this);
            }
        });
        TextView orderSequenceTextView = findViewById(R.id.orderSequence);
        orderSequenceTextView.setText("订单编号："+orderSequence);

        TextView priceTextView = findViewById(R.id.payPrice);
        priceTextView.setText("付款总额 ¥"+Double.valueOf(price).doubleValue()/100);

    }

    private void initDatas() {
    }
}
