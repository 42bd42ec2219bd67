/*
 * Shows the articles of one classification. It reads the classification id and name from the
 * launching Intent, loads that classification's tag groups into the filter list, and asks the
 * service for a layout type that decides which fragment fills the container. Both requests are
 * sent from onCreate and again from updateClassData, and their callbacks write the shared fields
 * datas, type and the cached fragments. The bottom sheet switches classification by rerunning both
 * requests, and reloadArticle turns the selected tags into a comma-separated id list for the
 * fragment on screen.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.GroupTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ListModelCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.adnroid.infomationhttplibrary.param.GroupTagParams;
import com.pelredor.adnroid.infomationhttplibrary.param.ListModelParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.article.ArticleTypeAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.ListDesignDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.WaterfallDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.house.MyWholeHouseFragment;
import com.pelredor.android.informationlibrary.views.ielse.SheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

public class ArticleSearchActivity extends AppCompatActivity implements ArticleTypeAdapter.TagScreen {
    private LinearLayout classifySelect;
    private IconFontTextview tv1;
    private TextView tv2;
    private RecyclerView recyclerView;
    private ArticleTypeAdapter adapter;
    /**
     * Filled by initGroupTag and handed to the adapter with replaceData, so it holds the groups
     * now shown in the tag list.
     */
    private List<ArticleTag> datas = new ArrayList<>();
    /**
     * Always overwritten in onCreate, either by the Intent extra or by "42".
     */
    private String classifiesId="1";
    /**
     * Layout type from loadListModel. It stays 0 until that call succeeds with a non-blank value,
     * and both initData and reloadArticle branch on it.
     */
    private int type=0;
    private String classifyName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_search);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent=this.getIntent();
        // A missing extra falls back to "42", which is the same id the first bottom-sheet entry
        // sets.
        if (intent.getStringExtra("classifiesId")!=null){
            this.classifiesId=intent.getStringExtra("classifiesId");
        }else{
            this.classifiesId="42";//如果没有数据默认灵感动态
        }
        if (intent.getStringExtra("classifyName")!=null){
            this.classifyName=intent.getStringExtra("classifyName");
        }else{
            this.classifyName="默认";//如果没有数据使用默认名称
        }
        initView();
        initGroupTag();
        loadListModel(classifiesId);

    }
    private void initView(){
        tv1=this.findViewById(R.id.tv1);//关闭按钮
        tv2=this.findViewById(R.id.tv2);//分类名称
        tv2.setText(classifyName);
        classifySelect=findViewById(R.id.classifySelect);//切换分类按钮
        classifySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showSelect();
            }
        });
        recyclerView=findViewById(R.id.articleTagList);
        // The adapter is given this activity, which implements ArticleTypeAdapter.TagScreen.
        adapter=new ArticleTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }
    //替换fragment
    private ListDesignDefaultFragment fragment_1;
    /**
     * These fields cache one fragment per layout type so that initData reuses an instance when the
     * type repeats. fragment_1 serves type 3 and any unmatched type.
     */
    private WaterfallDefaultFragment fragment_2;
    private WaterfallDefaultFragment fragment_3;
    private MyWholeHouseFragment fragment_4;
    private Fragment fragment;
    private void replaceFragment(Integer id,Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //向容器内加入Fragment
        transaction.replace(id, fragment);
        // commitAllowingStateLoss lets the swap go through even when a network callback arrives
        // after the activity has saved its state, at the cost that such a change may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        // The close button gets its finish listener only here, so it starts working once the first
        // fragment has been placed.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 请求查询文章类型
     * @param classId
     */
    private void loadListModel(String classId){
        ListModelParams listModelParams=new ListModelParams();
        listModelParams.setClassifyId(classId);
        listModelParams.setAppId(InfomationUIApp.APP_ID);
        ArticleClient.getService(ArticleService.class).loadListModel(listModelParams, new ListModelCallBack<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, String typeValue) {
                // A blank type leaves type and the current fragment unchanged. Integer.valueOf
                // needs a decimal string, and any other text throws NumberFormatException inside
                // this callback.
                if (!StringUtil.isBlank(typeValue)){
                    type=Integer.valueOf(typeValue);
                    // Dropping these three makes initData build new instances whose params carry
                    // the current classifiesId, instead of reusing ones built for an earlier
                    // classification.
                    fragment_1=null;
                    fragment_2=null;
                    fragment_3=null;
                    initData();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }
        });
    }
    /**
     * Builds the request params from the current classifiesId and shows the fragment for type.
     * Types 1 and 2 each get their own WaterfallDefaultFragment, and 4 gets a MyWholeHouseFragment
     * made without these params. Type 3 or any other value, such as the initial 0, gets a
     * ListDesignDefaultFragment.
     */
    private void  initData(){
        CommonParams params=new CommonParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setOpenPage(1);
        params.setPage(10);
        params.setArticleTypes(this.classifiesId);
        if (type==3){
            if (fragment_1==null) {
                fragment_1=ListDesignDefaultFragment.newInstance(params);
            }
            replaceFragment(R.id.container,fragment_1);
        }else if (type==1){
            if (fragment_2==null){
                fragment_2=WaterfallDefaultFragment.newInstance(params);
            }
            replaceFragment(R.id.container,fragment_2);
        }else if (type==2){
            if (fragment_3==null){
                fragment_3=WaterfallDefaultFragment.newInstance(params);
            }
            replaceFragment(R.id.container,fragment_3);
        }else if (type==4){
            if (fragment_4==null){
                fragment_4=MyWholeHouseFragment.newInstance(1,null);
            }
            replaceFragment(R.id.container,fragment_4);
        }else{
            if (fragment_1==null) {
                fragment_1=ListDesignDefaultFragment.newInstance(params);
            }
            replaceFragment(R.id.container,fragment_1);
        }
    }
    private void initGroupTag(){
        GroupTagParams groupTagParams=new GroupTagParams();
        groupTagParams.setAppId(InfomationUIApp.APP_ID);
        groupTagParams.setClassifiesId(classifiesId);
        ArticleClient.getService(ArticleService.class).loadGroupTag(groupTagParams, new GroupTagCallBack<ArticleTag>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ArticleTag articleTag) {
                    // The returned root's children become the groups. The old list is cleared
                    // first so that switching classification does not append to the earlier
                    // groups.
                    datas.clear();
                    datas.addAll(articleTag.getChildren());

                // Each group gets a placeholder child with a null id at index 0. reloadArticle
                // skips null ids, so selecting the placeholder adds nothing to the filter. This
                // inserts into the list that getChildren returns.
                for (ArticleTag series:datas){
                    ArticleTag allTag=new ArticleTag();
                    allTag.setClassifyId(null);
                    allTag.setClassifyName("全部");
                    series.getChildren().add(0,allTag);
                }
                adapter.replaceData(datas);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }
        });
    }
    /**
     * Each of the four entries passes a fixed classification id and its label to updateClassData,
     * then closes the sheet.
     */
    private void showSelect(){
        new SheetDialog.Builder(this)
                .addSheet(
                        "灵感动态",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateClassData("42","灵感动态");
                                dialog.dismiss();
                            }
                        })
                .addSheet(
                        "整屋案例",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateClassData("43","整屋案例");
                                dialog.dismiss();
                            }
                        })
                .addSheet(
                        "设计作品",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateClassData("44","设计作品");
                                dialog.dismiss();
                            }
                        })
                .addSheet(
                        "经验文章",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateClassData("45","经验文章");
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }
    /**
     * Updates the state and the title first, because initGroupTag and loadListModel read
     * classifiesId when they build their requests.
     */
    private void updateClassData(String classifyId,String classifyName){
        this.classifiesId=classifyId;
        this.classifyName=classifyName;
        tv2.setText(classifyName);
        initGroupTag();
        loadListModel(classifiesId);
    }
    //重新刷新文章
    public void reloadArticle(List<ArticleTag> articleTags){
        StringBuffer stringBuffer=new StringBuffer();
       for (ArticleTag articleTag:articleTags){
           List<ArticleTag> children=articleTag.getChildren();
           for (ArticleTag child:children){
               if (child.isSelectType()&&child.getClassifyId()!=null)
               stringBuffer.append(child.getClassifyId()+",");
           }
       }
       String str=stringBuffer.toString();
       if (str!=null&&str.length()>0){
           str=str.substring(0,str.lastIndexOf(","));
       }
        // Types 0 and 3 reload fragment_1, types 1 and 2 reload their waterfall fragments, type 4
        // does nothing, and other values reach no branch.
        if(type==0){
           if (fragment_1!=null) fragment_1.reloadData(str,classifiesId);
       }else if (type==1){
           fragment_2.reloadData(str,classifiesId);
       }else if (type==2){
           fragment_3.reloadData(str,classifiesId);
       }else if (type==3){
           //这里根据布局样式刷新数据
           fragment_1.reloadData(str,classifiesId);
       }else if (type==4){

       }
    }
}
