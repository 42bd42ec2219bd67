/*
 * Lets the user enter a recharge amount, keeps the text a decimal with at most two fraction
 * digits, and sends the amount in fen through UserwalletPresenter. The activity attaches itself as
 * the presenter's view in onCreate and detaches in onDestroy. When the presenter reports
 * userWalletRechargeSuccess, the returned message goes to PayMeActivity as the order, together
 * with the typed amount as the price. The other wallet contract callbacks are left empty here.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.model.RechargeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.UserwalletPresenter;
import com.pelredor.six.userside.utils.ToastUtils;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity implements UserWalletContract.View{
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.recharge_edittext)
    EditText rechargeEdittext;
    @BindView(R.id.recharge_button)
    TextView rechargeButton;

    UserwalletPresenter userwalletPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the button can call userWalletRecharge, and takeView is
        // what routes its results back to the callbacks below.
        userwalletPresenter = new UserwalletPresenter();
        userwalletPresenter.takeView(this);

    }

    @Override
    protected void initDatas() {
        initToolBar("零钱充值", true);
    }

    @Override
    protected void initViews() {
        // The watcher corrects the text while it is typed, and every setText inside it fires the
        // watcher again with the corrected text.
        rechargeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" the dot is at 2 and the
                    // length is 6, so 6 - 1 - 2 = 3 > 2, and the text is cut at index 2 + 3 = 5 to
                    // "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        rechargeEdittext.setText(charSequence);
                        rechargeEdittext.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0.", and the caret goes to index 2, just after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    rechargeEdittext.setText(charSequence);
                    rechargeEdittext.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so "05" is cut back to "0" while
                // "0.5" is kept.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        rechargeEdittext.setText(charSequence.subSequence(0, 1));
                        rechargeEdittext.setSelection(1);
                        // Stops here, because the field has been reset and the watcher is re-run
                        // with the new text.
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();

                // 小数点后最多保留两位
                int posDot = temp.indexOf(".");
                // posDot <= 0 skips text with no dot and text that starts with a dot, which
                // onTextChanged already turns into "0.".
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    // Removes only the one character at posDot + 3, the third fraction digit. For
                    // "1.234" with posDot 1, index 4 is deleted, giving "1.23".
                    editable.delete(posDot + 3, posDot + 4);
                }


            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userwalletPresenter.dropView();

    }

    @Override
    public void checkTransactionPswdSuccess(StringModel model) {

    }

    @Override
    public void setTransactionPswdSuccess(StringModel model) {

    }

    @Override
    public void userWalletRechargeSuccess(StringModel model) {
        // The order identifier comes from the response message, and the price is read from the
        // field when the callback runs, not when the request was sent.
        Intent intent = new Intent(this, PayMeActivity.class);
        intent.putExtra("order", model.getMsg());
        intent.putExtra("price", rechargeEdittext.getText().toString());
        startActivity(intent);

    }


    @Override
    public void userWalletWithdrawSuccess(StringModel model) {

    }

    @Override
    public void wfProcessRefundSuccess(StringModel model) {

    }

    @OnClick(R.id.recharge_button)
    public void onViewClicked() {
        // The empty check runs before any parsing, because Double.valueOf("") throws
        // NumberFormatException.
        if (rechargeEdittext.getText().toString().isEmpty()){
            ToastUtils.error("请输入充值金额");
        }else if(Double.valueOf(rechargeEdittext.getText().toString()).doubleValue()==0||Double.valueOf(rechargeEdittext.getText().toString()).doubleValue()==0){
            ToastUtils.error("提现金额必须大于0");
        }else {
            RechargeModel rechargeModel = new RechargeModel();
            // 金额以分为单位提交
            double amount = Double.parseDouble(rechargeEdittext.getText().toString()) ;
            // The value is multiplied by 100 and rounded to the nearest fen, e.g. 19.99 is sent as
            // 1999.
            rechargeModel.setAmount((int) Math.round(amount*100));
            // Nothing else happens here; the outcome arrives later through
            // userWalletRechargeSuccess.
            userwalletPresenter.userWalletRecharge( rechargeModel);
        }

    }
}
