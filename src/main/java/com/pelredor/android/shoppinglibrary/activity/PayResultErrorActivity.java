/*
 * Shows an order number and a payment total taken from the intent, and offers three payment rows
 * where tapping one highlights it and records the choice. The activity is its own click listener:
 * initViews binds the rows to it, and onClick switches the highlight by view id.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;

public class PayResultErrorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Records the row tapped last: 0 for the zfb row, which is also the starting value, 1 for wx
     * and 2 for qb.
     */
    int payPattern=0;  //1 微信  2 钱包
    IconFontTextview zfbIconTextView;
    IconFontTextview wxIconTextView;
    IconFontTextview qbIconTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_result_error);
        initViews();
        initDatas();
    }

    private void initViews() {
        String orderSequence = getIntent().getStringExtra("orderSequence");
        // The price comes in as an int and defaults to 0 when the extra is missing.
        int price = getIntent().getIntExtra("price",0);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        LinearLayout zfbLinearLayout = findViewById(R.id.zfbLinearlayout);
        LinearLayout wxLinearLayout = findViewById(R.id.wxLinearlayout);
        LinearLayout qbLinearLayout = findViewById(R.id.qbLinearlayout);

        this.zfbIconTextView = findViewById(R.id.zfbIconTextView);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.wxIconTextView = findViewById(R.id.wxIconTextView);
        this.qbIconTextView = findViewById(R.id.qbIconTextView);

        TextView orderSequenceTextView = findViewById(R.id.orderSequence);
        orderSequenceTextView.setText("订单编号："+orderSequence);

        TextView priceTextView = findViewById(R.id.price);
        // The int is divided by 100 as a double, so 1250 shows as 付款总额 ¥12.5 and a missing price
        // as ¥0.0.
        priceTextView.setText("付款总额 ¥"+Double.valueOf(price).doubleValue()/100);


        // All three rows share the onClick below, which tells them apart by view id.
        zfbLinearLayout.setOnClickListener(this);
        wxLinearLayout.setOnClickListener(this);
        qbLinearLayout.setOnClickListener(this);
    }



    /**
     * Each branch sets all three icons, so exactly one row has the round_downe75c glyph and
     * org_color while the other two get rounde6d7 and black. A tap on any other view changes
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.zfbLinearlayout){
            this.zfbIconTextView.setText(R.string.round_downe75c);
            this.zfbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.org_color));
            this.wxIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.qbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.wxIconTextView.setText(R.string.rounde6d7);
            this.qbIconTextView.setText(R.string.rounde6d7);
            this.payPattern = 0;
        }else if(v.getId() ==R.id.wxLinearlayout){
            this.zfbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.wxIconTextView.setTextColor(ContextCompat.getColor(this,R.color.org_color));
            this.qbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.zfbIconTextView.setText(R.string.rounde6d7);
            this.wxIconTextView.setText(R.string.round_downe75c);
            this.qbIconTextView.setText(R.string.rounde6d7);
            this.payPattern = 1;
        }else if(v.getId() ==R.id.qbLinearlayout){
            this.zfbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.wxIconTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            this.qbIconTextView.setTextColor(ContextCompat.getColor(this,R.color.org_color));
            this.zfbIconTextView.setText(R.string.rounde6d7);
            this.wxIconTextView.setText(R.string.rounde6d7);
            this.qbIconTextView.setText(R.string.round_downe75c);
            this.payPattern = 2;
        }
    }

    private void initDatas() {

    }
}
