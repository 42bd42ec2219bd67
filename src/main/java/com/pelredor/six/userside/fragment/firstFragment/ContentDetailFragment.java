/*
 * Shows a goods item's HTML detail inside a WebView. newInstance records the id in a static field
 * and returns one shared static instance. onCreateView attaches a ClassfyPresenter and requests
 * loadGoodsById with that id. The answer arrives in loadGoodsByIdSuccess, which joins the detail's
 * two text parts, rescales the images with getNewContent and loads the result into the WebView.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentDetailFragment extends Fragment implements ClassfyContract.View {
    @BindView(R.id.wv_help)
    WebView wvHelp;
    Unbinder unbinder;
    ClassfyPresenter mPresenter;
    /**
     * Static, so every caller shares this one instance and the latest id; a second newInstance
     * call returns the same fragment with orderId replaced.
     */
    private static ContentDetailFragment fragment;
    private static String orderId;

    public static ContentDetailFragment newInstance(String worksId) {
        if (fragment == null) {
            fragment = new ContentDetailFragment();
        }
        orderId = worksId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content_detail, container, false);
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
        // wvHelp is assigned only by the bind on the next line, so loadGoodsByIdSuccess depends on
        // the response arriving after onCreateView returns.
        mPresenter.loadGoodsById(orderId);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    // Makes every image fit the WebView width
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body elements, so the returned string is a
        // whole document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Existing size attributes are overwritten: an img with width 300 ends up with width
            // 100% and height auto.
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onErrorInfo(String info, int type) {

    }

    @Override
    public void onError(String info) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> mData) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> model) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> model) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel model) {
    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel model) {
        // getGoodsDetail must be non-null; a null text part is joined as the four letters null by
        // Java string concatenation.
        String newContent = getNewContent(model.getGoodsDetail().getText1() + model.getGoodsDetail().getText2());
        // With a null base URL, relative links and image paths in the HTML are not resolved
        // against any site.
        wvHelp.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> model) {
    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> model) {
    }
}
