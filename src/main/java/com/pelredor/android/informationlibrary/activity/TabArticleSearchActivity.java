/*
 * Hosts a four-category article browser: the toolbar title picks a category, a ViewPager shows one
 * list fragment per category, and a RecyclerView shows that category's filter tags. On creation,
 * intent extras may override the starting category id and title. The activity then asks for every
 * category's display mode in one request, and builds the pager only when that request succeeds, so
 * each page knows which fragment class to create. Tags for a category are fetched when needed and
 * cached in the shared classifyAttr map, which both the network callbacks and the dialog handlers
 * read and write. When tags are chosen, reloadArticle joins the selected tag ids and asks the
 * current page's fragment to reload with them.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.pelredor.android.informationlibrary.entity.ModelType;
import com.pelredor.android.informationlibrary.fragment.ListDesignArticleGridFragment;
import com.pelredor.android.informationlibrary.fragment.ListDesignDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.WaterfallDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.event.ListImageEventFragment;
import com.pelredor.android.informationlibrary.fragment.house.MyWholeHouseFragment;
import com.pelredor.android.informationlibrary.views.ControlScrollViewPager;
import com.pelredor.android.informationlibrary.views.ielse.SheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

public class TabArticleSearchActivity extends AppCompatActivity implements ArticleTypeAdapter.TagScreen {

    private IconFontTextview tv1;

    private TextView tv2;

    /**
     * Id of the category now shown. It defaults to 42 and is replaced by an intent extra or by a
     * choice in the selection sheet. It must be one of the keys in classifyAttr, because several
     * methods look it up there without a null check.
     */
    private String classifiesId = "42";

    /**
     * Title text shown in tv2, kept in step with classifiesId.
     */
    private String classifyName = "灵感动态";

    /**
     * Holds the display mode last parsed in loadListModel; each loop step overwrites it before the
     * branch that reads it.
     */
    private int type = 0;

    private ControlScrollViewPager viewpager;

    private RecyclerView recyclerView;

    private Fragment fragment;

    private ShopAdapter adapterFragment;

    /**
     * Page order for the pager, filled by initFragment; index 0 to 3 matches ids 42 to 45.
     */
    private List<ArticleClassify> list=new ArrayList<>();

    private ArticleTypeAdapter adapter;

    /**
     * Per-category cache of display mode and tag groups, keyed by category id; filled in
     * initClassifyData and updated by the network callbacks.
     */
    HashMap<String, ArticleClassify> classifyAttr = new HashMap<>();

    private int allClassNum = 4;

    private int nowNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_article_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Each extra is applied only when present, so a caller may pass either one, both or
        // neither.
        Intent intent = getIntent();
        if (intent.getStringExtra("classifiesId") != null)
            classifiesId = intent.getStringExtra("classifiesId");
        if (intent.getStringExtra("classifyName") != null)
            classifyName = intent.getStringExtra("classifyName");

        // initView must run first so that adapter and tv2 exist before the callbacks started by
        // initClassifyData touch them.
        initView();
        initClassifyData();

    }

    /**
     * Registers the four categories, then starts two requests: display modes for all of them and
     * tags for the current one.
     */
    private void initClassifyData(){
        classifyAttr.put("42", new ArticleClassify("灵感动态", "42"));
        classifyAttr.put("43", new ArticleClassify("整屋案例", "43"));
        classifyAttr.put("44", new ArticleClassify("设计作品", "44"));
        classifyAttr.put("45", new ArticleClassify("经验文章", "45"));

        StringBuffer buffer = new StringBuffer();

        // Builds "id,id,id,id," in the map's key iteration order; loadListModel later splits this
        // same string, so this order decides which response entry belongs to which id.
        for (String key : classifyAttr.keySet())
            buffer.append(key + ",");

        // Cuts off the trailing comma, e.g. a buffer of 42,43,44,45, is sent as 42,43,44,45.
        loadListModel(buffer.substring(0, buffer.lastIndexOf(",")));

        initGroupTag(classifiesId);
    }

    private void initView() {
        tv1 = (IconFontTextview) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        viewpager = (ControlScrollViewPager) findViewById(R.id.viewpager);

        tv2.setText(classifyName);

        // The icon acts as back; tapping the title opens the category sheet.
        tv1.setOnClickListener(v -> onBackPressed());
        tv2.setOnClickListener(v -> showSelect());

        // The adapter receives this activity, which implements ArticleTypeAdapter.TagScreen.
        adapter = new ArticleTypeAdapter(this);

        recyclerView = (RecyclerView) findViewById(R.id.articleTagList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Builds the pager only after the display modes are known, because ShopAdapter.getItem picks
     * the fragment class from each category's mode.
     */
    private void initFragment() {
        // With a limit of 4 pages on either side, all four category fragments stay alive once
        // created, so switching back does not recreate them.
        viewpager.setOffscreenPageLimit(4);

        list.add(classifyAttr.get("42"));
        list.add(classifyAttr.get("43"));
        list.add(classifyAttr.get("44"));
        list.add(classifyAttr.get("45"));

        adapterFragment =new ShopAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapterFragment);

        // Maps the starting id to its page; any id other than 42, 43 or 44 lands on the last page.
        if (classifiesId.equals("42"))
            viewpager.setCurrentItem(0);
        else if (classifiesId.equals("43"))
            viewpager.setCurrentItem(1);
        else if (classifiesId.equals("44"))
            viewpager.setCurrentItem(2);
        else
            viewpager.setCurrentItem(3);
    }

    /**
     * Fetches the tag tree for one category, puts a catch-all entry first in each group, caches
     * the groups on that category and shows them in the tag list.
     */
    private void initGroupTag(String classifiesId) {
        GroupTagParams params = new GroupTagParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifiesId(classifiesId);

        ArticleClient.getService(ArticleService.class).loadGroupTag(params, new GroupTagCallBack<ArticleTag>() {
            @Override
            public void onSuccess(Response response, ArticleTag articleTag) {

                List<ArticleTag> tags = new ArrayList<>();
                // Copies the top-level children into a new list; each element is a group whose own
                // children are the selectable tags.
                tags.addAll(articleTag.getChildren());

                //将全部属性添加至子属性的首位
                for (ArticleTag tag : tags) {
                    // The catch-all entry has a null id, so reloadArticle leaves it out of the id
                    // list even when it is selected.
                    ArticleTag addTag = new ArticleTag();
                    addTag.setClassifyId(null);
                    addTag.setClassifyName("全部");

                    // Inserted at index 0 so it appears first within its group.
                    tag.getChildren().add(0, addTag);
                }

                //缓存该类别的标签
                classifyAttr.get(classifiesId).setDatas(tags);

                //初始化加载数据
                adapter.getData().clear();
                // Replaces the shown tags with this result; clearing first keeps groups from the
                // previous category out of the list.
                adapter.addData(tags);
                adapter.notifyDataSetChanged();

            }

            // The error and failure handlers do nothing, so on error the tag list keeps whatever
            // it showed before.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Sends the comma-separated ids in one request; the response is read as a comma-separated list
     * of mode numbers in the same order.
     */
    private void loadListModel(String classifiesId) {
        ListModelParams params = new ListModelParams();
        params.setClassifyId(classifiesId);
        params.setAppId(InfomationUIApp.APP_ID);

        ArticleClient.getService(ArticleService.class).loadListModel(params, new ListModelCallBack<String>() {
            @Override
            public void onSuccess(Response response, String s) {
                if (!StringUtil.isBlank(s) && !StringUtil.isBlank(s)) {

                    // Entry i of the response is applied to id i of the request, e.g. ids 42,43
                    // with response 2,3 give 42 the JiuGe mode and 43 the MorRen mode.
                    String[] type = s.split(",");
                    String[] classify = classifiesId.split(",");

                    int classifyNum = 0;
                    //根据类别id,类型赋予对于的效果
                    for (String key : type) {
                        // A blank entry counts as mode 1; a non-numeric entry makes
                        // Integer.valueOf throw NumberFormatException.
                        if (StringUtil.isBlank(key))
                            TabArticleSearchActivity.this.type = 1;
                        else
                            TabArticleSearchActivity.this.type = Integer.valueOf(key);

                        // Modes 1 to 5 map to the five layouts; any other number leaves the
                        // category at its default, PuBu.
                        if (TabArticleSearchActivity.this.type == 1)
                            classifyAttr.get(classify[classifyNum]).setModelType(ModelType.PuBu);
                        else if (TabArticleSearchActivity.this.type == 2)
                            classifyAttr.get(classify[classifyNum]).setModelType(ModelType.JiuGe);
                        else if (TabArticleSearchActivity.this.type == 3)
                            classifyAttr.get(classify[classifyNum]).setModelType(ModelType.MorRen);
                        else if (TabArticleSearchActivity.this.type == 4)
                            classifyAttr.get(classify[classifyNum]).setModelType(ModelType.ZhengWu);
                        else if (TabArticleSearchActivity.this.type == 5)
                            classifyAttr.get(classify[classifyNum]).setModelType(ModelType.DaDian);
                        // Advances to the next requested id in step with the response entries.
                        classifyNum++;
                    }

                    // Pages are created only on a successful, non-blank response, since the error
                    // and failure handlers here do nothing.
                    initFragment();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Offers the four categories in a sheet; each option switches category through updateClassData
     * and then closes the dialog.
     */
    private void showSelect() {

        new SheetDialog.Builder(this).addSheet("灵感动态", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateClassData("42", "灵感动态");
                dialog.dismiss();
            }
        }).addSheet("整屋案例", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateClassData("43", "整屋案例");
                dialog.dismiss();
            }
        }).addSheet("设计作品", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateClassData("44", "设计作品");
                dialog.dismiss();            }
        }).addSheet("经验文章", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateClassData("45", "经验文章");
                dialog.dismiss();               }
        }).create().show();
    }

    /**
     * 更新布局显示
     */
    private void updateClassData(String classifiesId, String classifyName) {
        // The fields are set first because reloadArticle later uses this.classifiesId to choose
        // the fragment class.
        this.classifiesId = classifiesId;
        this.classifyName = classifyName;

        tv2.setText(classifyName);

        // Every caller passes one of the four registered ids, so this lookup finds an entry.
        ArticleClassify classify = classifyAttr.get(classifiesId);

        //切换到对应页面
        if ("42".equals(classifiesId)) {
            viewpager.setCurrentItem(0);
        } else if ("43".equals(classifiesId)) {
            initGroupTag("43");
            viewpager.setCurrentItem(1);
        } else if ("44".equals(classifiesId)) {
            initGroupTag("44");
            viewpager.setCurrentItem(2);
        } else if ("45".equals(classifiesId)) {
            initGroupTag("45");
            viewpager.setCurrentItem(3);
        }

        //判断上次是否已经加载标签
        if (classify.getDatas().isEmpty()) {
            initGroupTag(classifiesId);
        } else {
            //使用已缓存的标签
            adapter.getData().clear();
            adapter.addData(classify.getDatas());
        }
    }

    /**
     * Collects the ids of the selected tags across every group and asks the current page to reload
     * with them.
     */
    public void reloadArticle(List<ArticleTag> datas) {
        StringBuffer buffer = new StringBuffer();

        for (ArticleTag data : datas) {
            List<ArticleTag> children = data.getChildren();

            for (ArticleTag child : children) {
                // Skips unselected tags and the null-id catch-all entries.
                if (child.isSelectType() && child.getClassifyId() != null)
                    buffer.append(child.getClassifyId() + ",");
            }

        }

        // For example, selected ids 7 and 9 give "7,9," here.
        String datasId = buffer.toString();

        // Trims only when something was selected; with no selection, datasId stays an empty string
        // and is passed on as it is.
        if (datasId != null && datasId.length() > 0) {
            datasId = datasId.substring(0, datasId.lastIndexOf(","));
        }

        // The mode comes from the category in classifiesId, which updateClassData keeps in step
        // with the pager's current item.
        ArticleClassify classify = classifyAttr.get(classifiesId);

        //重新加载数据
        if (classify.getModelType() == ModelType.PuBu)
            ((WaterfallDefaultFragment) adapterFragment.instantiateItem(viewpager, viewpager.getCurrentItem())).reloadData(datasId, classifiesId);
        else if (classify.getModelType() == ModelType.JiuGe)
            ((ListDesignArticleGridFragment) adapterFragment.instantiateItem(viewpager, viewpager.getCurrentItem())).reloadData(datasId, classifiesId);
        else if (classify.getModelType() == ModelType.MorRen)
            ((ListDesignDefaultFragment) adapterFragment.instantiateItem(viewpager, viewpager.getCurrentItem())).reloadData(datasId, classifiesId);
        else if (classify.getModelType() == ModelType.ZhengWu) {
            MyWholeHouseFragment fragment = (MyWholeHouseFragment) adapterFragment.instantiateItem(viewpager, viewpager.getCurrentItem());
        }
        else if (classify.getModelType() == ModelType.DaDian)
            ((ListImageEventFragment) adapterFragment.instantiateItem(viewpager, viewpager.getCurrentItem())).reloadData(datasId, classifiesId);
    }

    /**
     * Per-category record holding name, id, layout mode and cached tag groups. The mode is PuBu
     * until loadListModel sets it, and the tag list is empty until initGroupTag succeeds.
     */
    class ArticleClassify {

        private String classifyName;
        private String classifyId;
        private ModelType modelType = ModelType.PuBu;
        private List<ArticleTag> datas = new ArrayList<>();

        public ArticleClassify(String classifyName, String classifyId) {
            this.classifyName = classifyName;
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public ModelType getModelType() {
            return modelType;
        }

        public void setModelType(ModelType modelType) {
            this.modelType = modelType;
        }

        public List<ArticleTag> getDatas() {
            return datas;
        }

        /**
         * Stores the given list reference, so later changes to that list show up in the cache.
         */
        public void setDatas(List<ArticleTag> datas) {
            this.datas = datas;
        }
    }

    /**
     * Pager adapter that creates one fragment per category in list order; the fragment class
     * depends on the category's mode at the moment getItem runs.
     */
    public class ShopAdapter extends FragmentPagerAdapter {

        private List<ArticleClassify> list;

        public ShopAdapter(FragmentManager fm, List<ArticleClassify> list) {
            super(fm);
            this.list = list;

        }

        @Override
        public Fragment getItem(int position) {

            ArticleClassify classify = list.get(position);

            // Each list fragment gets 1 as open page, 10 as page and this category's id as its
            // article types.
            CommonParams params = new CommonParams();
            params.setAppId(InfomationUIApp.APP_ID);
            params.setOpenPage(1);
            params.setPage(10);
            params.setArticleTypes(classify.classifyId);

            Fragment fragment = null;
            switch (classify.getModelType()) {
                case PuBu:
                    fragment = WaterfallDefaultFragment.newInstance(params);
                    break;
                case JiuGe:
                    fragment = ListDesignArticleGridFragment.newInstance(params);
                    break;
                case MorRen:
                    fragment = ListDesignDefaultFragment.newInstance(params);
                    break;
                case ZhengWu:
                    // This mode ignores params and builds its fragment from the fixed arguments 1
                    // and null.
                    fragment = MyWholeHouseFragment.newInstance(1, null);
                    break;
                case DaDian:
                    fragment = ListImageEventFragment.newInstance(params);
                    break;
            }

            // If the mode matches none of the cases, null is returned.
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the category name, e.g. the label registered for id 42 at position 0.
            return list.get(position).classifyName;
        }
    }

}
