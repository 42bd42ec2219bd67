/*
 * Shows a centered dialog that back presses and outside touches do not close; it lists
 * DialogPopSelectShopModel entries and sends the user's pick to ServicePresenter. getInstance
 * builds the dialog and stores the list in a static field. onActivityCreated binds the presenter
 * to this dialog, starts a countdown that dismisses the dialog when it completes, and fills the
 * RecyclerView adapter from that list. A child click in a row becomes a SelectedModel passed to
 * the presenter's selected. Of the view callbacks, only selectedSuccess acts, by dismissing; the
 * others are empty.
 */
package com.pelredor.six.userside.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.thirdAdapter.DialogSelectShopAdapter;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.SelectedModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.ServicePresenter;
import com.pelredor.six.userside.view.CountDownView;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.List;

public class DialogPopWindow extends BaseCircleDialog implements View.OnClickListener, ServiceContract.View {
    DialogSelectShopAdapter mAdapter;
    /**
     * Static, so it is shared by every instance and holds the list from the latest getInstance
     * call; onActivityCreated reads it when the view is set up.
     */
    private static List<DialogPopSelectShopModel> data;
    /**
     * Created and bound to this dialog in onActivityCreated; null before then.
     */
    ServicePresenter mPresenter;
    /**
     * Captured in createView and used later to build the layout manager.
     */
    Context mContext;

    public static DialogPopWindow getInstance(List<DialogPopSelectShopModel> nData) {
        DialogPopWindow instance = new DialogPopWindow();
        instance.setCanceledBack(false);
        instance.setCanceledOnTouchOutside(false);
        instance.setGravity(Gravity.CENTER);
        instance.setWidth(0.9f);
        data = nData;
        return instance;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        mContext = context;
        return inflater.inflate(R.layout.dialog_pop_window_select_shop, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new ServicePresenter();
        // takeView runs before any row click can call mPresenter.selected, so the result reaches
        // this dialog's callbacks.
        mPresenter.takeView(this);
        View view = getView();
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        CountDownView countDownView = view.findViewById(R.id.countView);
        //开始倒计时
        countDownView.initTime(1,0);
        countDownView.start();
        // Reaching the end of the countdown closes the dialog without any selection being sent.
        countDownView.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                dismiss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//添加布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager( layoutManager);
        mAdapter = new DialogSelectShopAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectedModel model = new SelectedModel();
                // Both values come from the adapter's current data at the clicked position: the
                // entry's processId becomes the model id and its userId becomes the workerId.
                model.setId(mAdapter.getData().get(position).getProcessId());
                model.setWorkerId(mAdapter.getData().get(position).getUserId());
                mPresenter.selected(model);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click that reaches here dismisses the dialog; the close button is the only view
        // registered with this listener.
        switch (v.getId()) {
            case R.id.close:
                this.dismiss();
                break;
            default:
                this.dismiss();
                break;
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
    public void flRunProcessSuccess(StringModel result) {

    }

    @Override
    public void confirmOrCancelSuccess(StringModel result, int type) {

    }

    @Override
    public void workersSuccess(List<DialogPopSelectShopModel> result) {

    }

    @Override
    public void selectedSuccess(StringModel result) {
        // Closing here means the dialog stays open after a failed selection, since the error
        // callbacks are empty.
        dismiss();

    }

    @Override
    public void onErrorInfo(String message, int code) {

    }
}
