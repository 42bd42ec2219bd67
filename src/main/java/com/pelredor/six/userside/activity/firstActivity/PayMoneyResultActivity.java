/*
 * Shows the payment-result screen and sends the user either back to the main screen or to an order
 * detail screen. initViews reads the "type" and "order" intent extras and hides the order button
 * when type is empty. onViewClicked, bound by Butter Knife, uses both values to pick the
 * destination activity and passes the order value as "processId". getLayoutId supplies the
 * pay_result layout that holds the bound views.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.FwOrderDetailsActivity;
import com.pelredor.six.userside.activity.ScCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.YwxhOrderDetailsActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.event.PushMessage;
import com.luck.picture.lib.rxbus2.RxBus;

public class PayMoneyResultActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.backButton)
    TextView backButton;
    @BindView(R.id.orderButton)
    TextView orderButton;

    /**
     * Order category taken from the launching intent; when it is null or empty the order button is
     * hidden.
     */
    private String type;
    /**
     * Order identifier forwarded as the processId extra; when it is empty, tapping the order
     * button does nothing.
     */
    private String order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initViews() {
        initToolBar("支付结果", true);
        type=getIntent().getStringExtra("type");
        order=getIntent().getStringExtra("order");
        // TextUtils.isEmpty treats null as empty, so a missing extra also hides the button.
        if (TextUtils.isEmpty(type)){
            orderButton.setVisibility(View.GONE);
        }else {
            orderButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.backButton, R.id.orderButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                startActivity(new Intent(this, MainActivity.class));
                    // After MainActivity is started, a background thread waits 500 ms, posts a
                    // PushMessage tagged "Fragment" on RxBus and then finishes this screen. If the
                    // sleep is interrupted, the stack trace is printed and the post and finish
                    // still run.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            RxBus.getDefault().post(new PushMessage("Fragment",null));
                            finish();
                        }
                    }.start();

                break;
            case R.id.orderButton:
                // An empty order makes this branch a no-op, whatever the type is.
                if (!TextUtils.isEmpty(order)) {
                    // Type "1" opens ScCityOrderDetailsActivity and "2" opens
                    // YwxhOrderDetailsActivity. Any other value falls through to
                    // FwOrderDetailsActivity; for example, type "3" goes there too.
                    if (type.equals("1")){
                        Intent i=new Intent(this,ScCityOrderDetailsActivity.class);
                        i.putExtra("processId", order);
                        startActivity(i);
                    }else if (type.equals("2")){
                        Intent  i=new Intent(this,YwxhOrderDetailsActivity.class);
                        i.putExtra("processId", order);
                        startActivity(i);
                    }else {
                        Intent  i=new Intent(this,FwOrderDetailsActivity.class);
                        i.putExtra("processId", order);
                        startActivity(i);
                    }
                }
                break;
        }
    }
}
