/*
 * Runs a three-page editor for one whole-house post (cover, spaces, Q&A) in a ViewPager linked to
 * tabs, and all pages are built from the same WholeHouseParams object. Save, publish and back
 * first pull each page fragment's current data into that object through mergeData. Drafts are kept
 * in the disk cache as one list under "whole_house_list", matched by a UUID cache key stored on
 * each draft. Publishing checks required fields, sends the post through the article service,
 * deletes the matching draft and broadcasts ARTICLE_SEND_SUCCESS. Results from editing screens
 * update the object and cover page by result code, and picked images are uploaded, with the URL
 * passed to the cover page through uiHandler.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.CreateArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSpace;
import com.pelredor.adnroid.infomationhttplibrary.param.house.QuestionAndAnswer;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.BaseActivity;
import com.pelredor.android.informationlibrary.activity.ViewWholeHouseActivity;
import com.pelredor.android.informationlibrary.dialog.LoadingDialog;
import com.pelredor.android.informationlibrary.fragment.house.QAFragment;
import com.pelredor.android.informationlibrary.fragment.house.SpaceFragment;
import com.pelredor.android.informationlibrary.fragment.house.WholeHouseFragment;
import com.pelredor.android.informationlibrary.oss.AliOSSManager;
import com.pelredor.android.informationlibrary.oss.AliOssUploadListener;
import com.pelredor.android.informationlibrary.utils.SDCardUtil;
import com.pelredor.android.informationlibrary.utils.StringUtils;
import com.pelredor.android.informationlibrary.utils.cache.ACache;
import com.pelredor.android.informationlibrary.views.ControlScrollViewPager;
import com.zhihu.matisse.Matisse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

/**
 * 整屋入口
 */
public class HouseMainActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ControlScrollViewPager viewpager;
    /**
     * Tab titles, whose order must match the positions 0 to 2 handled in ShopAdapter.getItem.
     */
    private List<String> list = new ArrayList<>();

    private ShopAdapter adapter;
    ACache aCache;
    /**
     * The single post object shared by every page, save, preview and publish; it comes from the
     * launching intent or starts empty.
     */
    private WholeHouseParams wholeHouse;//要保存的

    private String cacheKey = "test";
    /**
     * While true, back saves a draft and asks before leaving; the "离开" button sets it false so the
     * next back press really exits.
     */
    private boolean isFirst = true;
    private AlertDialog.Builder builder;

    /**
     * Set by ShopAdapter; mergeData and onActivityResult dereference these, so all three pages
     * must already exist when those methods run.
     */
    private WholeHouseFragment houseFragment;
    private SpaceFragment spaceFragment;
    private QAFragment qaFragment;

    /**
     * Created with the activity on the main thread, so messages sent here from upload callbacks
     * are handled where views may be touched; what == 1 means a new cover image URL, and other
     * values are ignored.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle bundle = message.getData();
            if (message.what == 1) {
                houseFragment.initCoverImage(bundle.getString("url"));
            }
            return false;
        }
    });

    private LoadingDialog mDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_main);
        initData();
    }

    private void initData() {
        aCache = ACache.get(this);
        // Shown only while a publish request is running.
        mDialogLoading = new LoadingDialog.Builder(this).setShowMessage(true)
                .setMessage("正在发布~")
                .create();
        builder = new AlertDialog.Builder(this);
        // A caller reopening a draft passes it under "WholeHouseParams"; without it a new empty
        // post is edited.
        wholeHouse = (WholeHouseParams) getIntent().getSerializableExtra("WholeHouseParams");
        if (wholeHouse == null) {
            wholeHouse = new WholeHouseParams();
        }

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ControlScrollViewPager) findViewById(R.id.viewpager);
        list.add("封面");
        list.add("空间");
        list.add("问答");
        adapter = new ShopAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setupWithViewPager(viewpager);
        // Deferred with post so the tab views exist before their layout params are changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 54, 34);
            }
        });

        // With three pages a limit of 3 keeps every fragment alive, so the fragment references
        // stay valid whichever tab is shown.
        viewpager.setOffscreenPageLimit(3);
        // Opens on the "空间" page (index 1).
        viewpager.setCurrentItem(1);
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merge first so the draft holds what is currently typed in the pages.
                mergeData();
                saveLocalData(wholeHouse);
            }
        });

        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mergeData();
                sendHouse();
            }
        });

        findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview passes the object as it stands, without calling mergeData, and saves it
                // as a draft before starting the preview screen.
                Intent intent = new Intent(HouseMainActivity.this, ViewWholeHouseActivity.class);
                intent.putExtra("wholeHouse", wholeHouse);
                intent.putExtra("flag", 0);

                saveLocalData(wholeHouse);
                startActivity(intent);
            }
        });
    }

    //发布整屋
    private void sendHouse() {
        // Checks run in order and stop at the first failure with a toast: cover, title, at least
        // one space, then at least three images across all spaces.
        if (StringUtil.isBlank(wholeHouse.getCoverImage())) {
            showToast("请上传整屋封面");
            return;
        } else if (StringUtil.isBlank(wholeHouse.getTitle())) {
            showToast("请填写标题");
            return;
        } else if (wholeHouse.getFwholeHouses() == null || wholeHouse.getFwholeHouses().isEmpty()) {
            showToast("请上传空间图片");
            return;
        } else {
            // Example: spaces holding 1 and 1 images give 2 and are rejected; 2 and 1 give 3 and
            // pass.
            int count = 0;
            for (HouseSpace houseSpace : wholeHouse.getFwholeHouses()) {
                count += houseSpace.getFwholeHouseArticles().size();
            }
            if (count < 3) {
                showToast("空间图片不能小于3张");
                return;
            }
        }

        mDialogLoading.show();
        // The app id is set just before sending, so saved drafts don't depend on it.
        wholeHouse.setAppId(InfomationUIApp.APP_ID);
        ArticleClient.getService(ArticleService.class).
                createWholeHouse(wholeHouse, new CreateArticleCallBack<WholeHouseParams>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        mDialogLoading.dismiss();
                        showToast("发布失败");
                    }

                    @Override
                    public void onSuccess(Response response, WholeHouseParams wholeHouseParams) {
                        mDialogLoading.dismiss();
                        showToast("发布成功");
                        // Only a post already saved as a draft has a cache key, so only then is
                        // there a cache entry to remove.
                        if (wholeHouse != null && wholeHouse.getCacheKey() != null) {
                            cleanData(wholeHouse.getCacheKey());
                        }
                        //通知刷新
                        Intent ent = new Intent();
                        // Other screens listening for this action can refresh their lists.
                        ent.setAction(ARTICLE_SEND_SUCCESS);
                        LocalBroadcastManager.getInstance(HouseMainActivity.this).sendBroadcast(ent);
                        finish();
                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {
                        mDialogLoading.dismiss();
                        showToast("发布失败");
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
    }

    //将发布成功了的草稿删掉
    private void cleanData(String cacheKey) {
        // Scans the cached draft list for the first entry with the same cache key, skipping
        // entries without one, and rewrites the whole list only when one was removed.
        ArrayList<WholeHouseParams> cacheList = (ArrayList<WholeHouseParams>)
                aCache.getAsObject("whole_house_list");
        boolean isExit = false;
        int index = 0;
        for (WholeHouseParams wholeHouse : cacheList) {
            if (!(wholeHouse.getCacheKey() == null) && wholeHouse.getCacheKey().equals(cacheKey)) {
                isExit = true;
                break;
            }
            index++;
        }

        if (isExit) {
            cacheList.remove(index);
            aCache.put("whole_house_list", cacheList);
        }
    }

    //合并数据
    private void mergeData() {
        // Each fragment returns its own snapshot; fields are copied onto wholeHouse rather than
        // replacing it, so the cache key and app id survive.
        WholeHouseParams param1 = houseFragment.getHouseData();
        List<HouseSpace> param2 = spaceFragment.getHouseData().getFwholeHouses();
        List<QuestionAndAnswer> param3 = new ArrayList<QuestionAndAnswer>();
        // Only Q&A entries with a non-blank answer are kept.
        for (QuestionAndAnswer answer : qaFragment.getHouseData().getFhouseAnswers()) {
            if (!StringUtil.isBlank(answer.getAnswers()))
                param3.add(answer);
        }

        if (wholeHouse != null && param1 != null) {
            wholeHouse.setApartment(param1.getApartment());
            wholeHouse.setCost(param1.getCost());
            wholeHouse.setCity(param1.getCity());
            wholeHouse.setUseArea(param1.getUseArea());
            wholeHouse.setCoverImage(param1.getCoverImage());
            wholeHouse.setIsHire(param1.getIsHire());
            wholeHouse.setCoverImage(param1.getCoverImage());
            wholeHouse.setTitle(param1.getTitle());
            wholeHouse.setSubTitle(param1.getSubTitle());
        }

        // The space list is replaced whenever the fragment returns a non-null list, even an empty
        // one.
        if (param2 != null && wholeHouse != null) {
            wholeHouse.setFwholeHouses(param2);
        }

        // If every answer is blank, the answers already on wholeHouse are left as they were.
        if (!param3.isEmpty() && wholeHouse != null) {
            wholeHouse.setFhouseAnswers(param3);
        }
    }

    private void loadLocalData() {
        WholeHouseParams localData = (WholeHouseParams) aCache.getAsObject("test1");

        if (localData != null) {
            showToast("have data");
            wholeHouse = localData;
        } else {
            showToast("kong");
            wholeHouse = new WholeHouseParams();
            wholeHouse.setApartment("一室");
            wholeHouse.setCity("北京");
            wholeHouse.setCost(20f);
            wholeHouse.setUseArea(100f);
        }
    }

    /**
     * Shown from onBackPressed after the draft has already been saved, which the message tells the
     * user.
     */
    private void showDialog() {
        View diaView = View.inflate(this, R.layout.dialog_house_default, null);
        TextView messageView = (TextView) diaView.findViewById(R.id.textView5);
        messageView.setText("已将你编辑的内容保存到草稿箱,确定要离开编辑页面吗?");

        builder.setView(diaView);
        // "继续编辑" does nothing beyond closing the dialog, so the user stays on the editor with
        // isFirst still true.
        builder.setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the flag before calling onBackPressed again makes that call go straight
                // to the normal back handling.
                isFirst = false;
                onBackPressed();
            }
        });
        builder.create();
        builder.show();
    }

    //保存本地的代码
    public static final String ARTICLE_SEND_SUCCESS = "com.pelredor.android.informationlibrary.activity.article.success";

    /**
     * Inserts or replaces a draft in the cached list by cache key. The key is created once and
     * stored on the object itself, so later saves of the same post replace its entry instead of
     * adding another. Example: with cached [A, B], saving an object with B's key sets index 1; an
     * object with a new key is appended as a third entry.
     */
    private void saveLocalData(WholeHouseParams what_to_save) {

        if (StringUtil.isBlank(what_to_save.getCacheKey()))
            what_to_save.setCacheKey(UUID.randomUUID().toString());

        ArrayList<WholeHouseParams> cacheList = (ArrayList<WholeHouseParams>)
                aCache.getAsObject("whole_house_list");
        if (cacheList == null)
            cacheList = new ArrayList<>();

        boolean isExit = false;
        int index = 0;
        for (WholeHouseParams wholeHouse : cacheList) {
            if (what_to_save.getCacheKey().equals(wholeHouse.getCacheKey())) {
                isExit = true;
                break;
            }
            index++;
        }

        if (!isExit) {
            cacheList.add(what_to_save);
        } else {
            cacheList.set(index, what_to_save);
        }

        aCache.put("whole_house_list", cacheList);
        showToast("保存草稿成功");
    }

    @Override
    public void onBackPressed() {
        // First back press merges, saves and asks; after "离开" the flag is false and the activity
        // closes normally.
        if (isFirst && wholeHouse != null) {
            mergeData();
            saveLocalData(wholeHouse);
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result whose request code is not 1 is read as an image-picker result.
        if (resultCode == RESULT_OK) {//选择图片
            if (data == null) {
                return;
            }

            if (requestCode != 1) {
                insertOneImage(data);
            }
        } else if (resultCode == 90 && data != null) {
            String title = data.getStringExtra("title");
            wholeHouse.setTitle(title);
            houseFragment.setTitle(title);
        } else if (resultCode == 100 && data != null) {
            String content = data.getStringExtra("content");
            wholeHouse.setSubTitle(content);
            houseFragment.setContent(content);
        } else if (resultCode == 101 && data != null) {
            String houseType = data.getStringExtra("houseType");
            wholeHouse.setApartment(houseType);
            houseFragment.setHouseTypeSelected(houseType);
        } else if (resultCode == 102 && data != null) {
            String houseArea = data.getStringExtra("houseArea");
            // The area extra must parse as a float, or Float.valueOf throws NumberFormatException.
            wholeHouse.setUseArea(Float.valueOf(houseArea));
            houseFragment.setHouseArea(houseArea);
        } else if (resultCode == 103 && data != null) {
            String houseProvinceStr = data.getStringExtra("houseProvince");
            String houseCityStr = data.getStringExtra("houseCity");
            wholeHouse.setProvince(houseProvinceStr);
            wholeHouse.setCity(houseCityStr);
            houseFragment.setHouseAddress(houseProvinceStr, houseCityStr);
        } else if (resultCode == 104 && data != null) {
            String houseMoneyPay = data.getStringExtra("houseMoneyPay");
            wholeHouse.setCost(Float.valueOf(houseMoneyPay));
            houseFragment.setHouseMoneyPay(houseMoneyPay);
        } else if (resultCode == 105 && data != null) {
            String isHire = data.getStringExtra("isHire");
            // "是" maps to 1 and any other value to 0; the extra must be present.
            if (isHire.equals("是"))
                wholeHouse.setIsHire(1);
            else
                wholeHouse.setIsHire(0);
            houseFragment.setIsHire(isHire);
        }
    }

    private static final int REQUEST_CODE_CHOOSE_ONE = 24;

    private void singleUpload(String path, final int type) {
        // Each upload gets a random object name under "img/" with a ".jpg" suffix, so repeated
        // uploads never share a name.
        String ossObjectName = "img/" + StringUtils.randomUUID() + ".jpg";
        AliOSSManager.getInstance().uploadFiel(path,
                ossObjectName, new AliOssUploadListener() {
                    @Override
                    public void onSuccess(String path) {
                        // type becomes message.what, which tells uiHandler what the URL is for; 1
                        // sets the cover image.
                        Message message = new Message();
                        message.what = type;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", path);
                        message.setData(bundle);
                        uiHandler.sendMessage(message);
                        Log.e("upload", "success");
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onError(ClientException clientException, ServiceException serviceException) {
                        Toast.makeText(HouseMainActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Every picked Uri is uploaded as a cover image (type 1), so with several picks the one that
     * finishes last becomes the cover.
     */
    private void insertOneImage(Intent data) {
        List<Uri> uriPath = Matisse.obtainResult(data);
        for (Uri uri : uriPath) {
            singleUpload(SDCardUtil.getFilePathFromUri(this, uri), 1);
        }
    }

    /**
     * Builds the three editor pages from the shared wholeHouse and keeps the activity's fragment
     * fields pointing at the live instances.
     */
    public class ShopAdapter extends FragmentPagerAdapter {
        private List<String> list;

        public ShopAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    houseFragment = WholeHouseFragment.newInstance(wholeHouse);
                    fragment = houseFragment;
                    break;
                case 1:
                    spaceFragment = SpaceFragment.newInstance(wholeHouse);
                    fragment = spaceFragment;
                    break;
                case 2:
                    qaFragment = QAFragment.newInstance(wholeHouse);
                    fragment = qaFragment;

                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    houseFragment = (WholeHouseFragment) fragment;
                    break;
                case 1:
                    spaceFragment = (SpaceFragment) fragment;
                    break;
                case 2:
                    qaFragment = (QAFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * 反射修改TabLayout的Indicator大小
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 lets every tab share the strip width equally after the margins
            // are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }


}
