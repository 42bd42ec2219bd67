/*
 * Shows one whole-house entry: a cover image, a title, a subtitle, four tag fields, and two lists,
 * one of house items and one of answers. The data comes either from a serialized "wholeHouse"
 * extra or from a searchWholeHouse request by "houseId"; both paths fill the two adapters and then
 * call fillData. An int "flag" extra, 1 by default, configures the item adapter.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.CreateArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSearchParams;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.house.WholeArticleAdapter;
import com.pelredor.android.informationlibrary.adapter.house.WholeQuestionAdapter;
import com.pelredor.android.informationlibrary.utils.ContextUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

public class ViewWholeHouseActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private RecyclerView questionRecyclerview;

    private ImageView coverImage;

    private TextView articleTitle;

    private TextView userName;

    private TextView alkHead;

    private TextView talkHeadLabel;

    private TextView tag1;

    private TextView tag2;

    private TextView tag3;

    private TextView tag4;

    private WholeArticleAdapter articleAdapter;

    private WholeQuestionAdapter questionAdapter;

    private WholeHouseParams wholeHouse;

    /**
     * Read from the intent in onCreate and passed to WholeArticleAdapter's constructor, so it must
     * be set before initData builds the adapter.
     */
    private int flag=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_whole_house);
        flag = getIntent().getIntExtra("flag",1);
        initData();
    }

    private void initData(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        questionRecyclerview = (RecyclerView) findViewById(R.id.questionRecyclerview);

        // The cover image is bound to the view with id "title".
        coverImage = (ImageView) findViewById(R.id.title);
        articleTitle = (TextView) findViewById(R.id.articleTitle);
        userName = (TextView) findViewById(R.id.userName);
        alkHead = (TextView) findViewById(R.id.alkHead);
        talkHeadLabel = (TextView) findViewById(R.id.talkHeadLabel);

        tag1 = (TextView) findViewById(R.id.tag1);
        tag2 = (TextView) findViewById(R.id.tag2);
        tag3 = (TextView) findViewById(R.id.tag3);
        tag4 = (TextView) findViewById(R.id.tag4);

        articleAdapter = new WholeArticleAdapter(flag);
        questionAdapter = new WholeQuestionAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(articleAdapter);
        questionRecyclerview.setAdapter(questionAdapter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_new);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An empty title leaves only the up arrow visible in the toolbar.
        setTitle("");

        Intent intent = getIntent();
        // The serialized object is checked first, and "houseId" is used only without it; with
        // neither extra the screen stays empty.
        if (intent.getSerializableExtra("wholeHouse")!=null){
            wholeHouse = (WholeHouseParams) intent.getSerializableExtra("wholeHouse");
            if( wholeHouse!=null){
                // Null lists are skipped, so each adapter receives only the data that is present.
                if ( wholeHouse.getFwholeHouses()!=null){
                    articleAdapter.addData( wholeHouse.getFwholeHouses());
                }
                if ( wholeHouse.getFhouseAnswers()!=null){
                    questionAdapter.addData( wholeHouse.getFhouseAnswers());
                }
                fillData();
            }
        }else if (intent.getStringExtra("houseId")!=null){
            String houseId = intent.getStringExtra("houseId");
            loadData(houseId);
        }

    }

    /**
     * Requires wholeHouse to be non-null. A blank title hides the title view, and a blank subtitle
     * hides both the subtitle and its label. The tags append units to the raw values; for example,
     * a use area of 120 shows "120㎡" and a cost of 30 shows "30万".
     */
    private void fillData(){
        if (ContextUtils.isValidContextForGlide(this)){
            Glide.with(this).load(wholeHouse.getCoverImage()).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic)
                    .into(coverImage);
        }
        // jsoup's StringUtil.isBlank treats null, empty and whitespace-only strings alike.
        if (!StringUtil.isBlank(wholeHouse.getTitle())){
            articleTitle.setText(wholeHouse.getTitle());
        }else {
            articleTitle.setVisibility(View.GONE);
        }
        if (!StringUtil.isBlank(wholeHouse.getSubTitle())){
            alkHead.setText(wholeHouse.getSubTitle());
        }else {
            alkHead.setVisibility(View.GONE);
            talkHeadLabel.setVisibility(View.GONE);
        }
        tag1.setText(wholeHouse.getApartment());
        tag2.setText(wholeHouse.getUseArea()+"㎡");
        tag3.setText(wholeHouse.getCost()+"万");
        tag4.setText(wholeHouse.getCity());

    }

    /**
     * Looks the entry up by wholeHouseId. On success the result replaces wholeHouse and feeds both
     * adapters and the header; a null result leaves the screen unfilled. Errors and failures are
     * only logged.
     */
    private void loadData(String id){
        HouseSearchParams searchParams = new HouseSearchParams();
        searchParams.setAppId(InfomationUIApp.APP_ID);
        searchParams.setWholeHouseId(id);
        ArticleClient.getService(ArticleService.class).searchWholeHouse(searchParams, new CreateArticleCallBack<WholeHouseParams>() {
            @Override
            public void onSuccess(Response response, WholeHouseParams wholehouse) {
                wholeHouse = wholehouse;
                if( wholeHouse!=null){
                    articleAdapter.addData( wholeHouse.getFwholeHouses());
                    questionAdapter.addData( wholeHouse.getFhouseAnswers());
                    fillData();
                }
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError",response.toString());
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure",request.toString());
            }

        });

    }

    /**
     * Only delegates to the default; the toolbar's navigation icon also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
