/*
 * Screen that triggers a sample GET and POST through a presenter and shows each reply in its own
 * text view. The presenter is created and attached in onCreate and detached in onDestroy. Button
 * clicks go to the presenter, which reports back through getDataSuccess and postDataSuccess.
 */
package com.pelredor.six.userside.demo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.demo.contract.DemoNetWorkActivityContract;
import com.pelredor.six.userside.demo.presenter.DemoNetworkActivityPresenter;

public class DemoNetworkActivity extends BaseActivity implements DemoNetWorkActivityContract.View {
    @BindView(R.id.get_text_view)
    TextView getTextView;
    @BindView(R.id.post_text_view)
    TextView postTextView;

    /**
     * Assigned only in onCreate; onViewClicked and onDestroy assume it is non-null.
     */
    DemoNetWorkActivityContract.Presenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_network;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DemoNetworkActivityPresenter();
        presenter.takeView(this);
    }

    @Override
    protected void initViews() {
        initToolBar("网络请求",true);
    }


    @Override
    public void getDataSuccess(String data) {
        getTextView.setText(data);
    }

    @Override
    public void postDataSuccess(String data) {
        postTextView.setText(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in onCreate, releasing this activity as the presenter's view.
        presenter.dropView();;
    }

    @OnClick({R.id.get_button, R.id.post_button})
    public void onViewClicked(View view) {
        // Each button sends a fixed name and age. The GET reply is shown in getTextView and the
        // POST reply in postTextView.
        switch (view.getId()) {
            case R.id.get_button:
                presenter.testGet("张三", 28);
                break;
            case R.id.post_button:
                presenter.testPost("李四", 32);
                break;
        }
    }

}
