/*
 * Dialog for changing an order's amount to a value no lower than the current one; it sends the new
 * amount through OrderServicePresenter. getInstance stores the process id and the current amount
 * in static fields. onActivityCreated binds the presenter and wires the close and update buttons.
 * The update button validates the typed text, converts it to hundredths and submits an
 * UpdateAmountModel. On updateAmountSuccess the dialog posts an Apis.RESH message on the default
 * RxBus and dismisses itself; every other view callback is empty.
 */
package com.pelredor.six.userside.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UpdateAmountModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.BaseCircleDialog;

public class DialogPopWindowAffirm extends BaseCircleDialog implements OrderServiceContract.View {
    OrderServicePresenter mPresenter;
    Context mContext;
    /**
     * Static, like money below, so both are shared by all instances and hold the values from the
     * latest getInstance call.
     */
    private static String processId;
    /**
     * Held in hundredths: the check below divides it by 100 before comparing with the typed
     * amount.
     */
    private static Double money;

    public static DialogPopWindowAffirm getInstance(String id,Double mMoney) {
        DialogPopWindowAffirm instance = new DialogPopWindowAffirm();
        instance.setCanceledBack(false);
        instance.setCanceledOnTouchOutside(false);
        instance.setGravity(Gravity.CENTER);
        instance.setWidth(0.9f);
        processId = id;
        money = mMoney;
        return instance;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        mContext = context;
        return inflater.inflate(R.layout.dialog_pop_window_affirm, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new OrderServicePresenter();
        mPresenter.takeView(this);
        View view = getView();
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        EditText moneyEditText = view.findViewById(R.id.money_editText);
        view.findViewById(R.id.updataButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input is refused before the amount is used.
                if(TextUtils.isEmpty(moneyEditText.getText().toString()) || !isNumber(moneyEditText.getText().toString())){
                    ToastUtils.error("请输入修改金额");
                }else if(Double.valueOf(moneyEditText.getText().toString())<((double)money/100)){
                    ToastUtils.error("输入金额不能小于订单金额");
                }else{
                    UpdateAmountModel model = new UpdateAmountModel();
                    // Scaled back to hundredths and rounded to the nearest one, e.g. "19.99" gives
                    // 1999.
                    model.setAmount((int) Math.round(Double.valueOf(moneyEditText.getText().toString())*100));
                    // The id is the static processId from the latest getInstance call.
                    model.setId(processId);
                    mPresenter.updateAmount(model);
                }
            }
        });
    }

    /**
     * Only reports whether Double.valueOf parses the text without a NumberFormatException; the
     * parsed value is thrown away.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void processTaskSuccess(ProcessTaskModel result) {

    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel result) {

    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel result) {

    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel result) {

    }

    @Override
    public void updateAmountSuccess(StringModel result) {
        // The message is posted before dismissing, so any RxBus subscribers elsewhere can react to
        // the changed amount.
        RxBus.getDefault().post(new Message(Apis.RESH));
        dismiss();
    }

    @Override
    public void configWorkEndSuccess(StringModel result) {

    }

    @Override
    public void onErrorInfo(String message, int code) {

    }
}
