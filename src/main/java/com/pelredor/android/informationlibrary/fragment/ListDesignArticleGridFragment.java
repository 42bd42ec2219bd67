/*
 * Loads a page of articles through the article search service and shows them in a vertical
 * RecyclerView, or an empty layout when the page has none. onCreateView reads the user id, builds
 * the adapter and the full-screen picture viewer in initView, then loads with initDatas;
 * reloadData changes the filters and loads again. When a user is logged in, each loaded page first
 * goes through isBatchFollow to mark followed articles. Only then does it replace listFollow, the
 * one list the adapter shows and the click handlers index by position. Picture taps come back
 * through the MessagePicturesLayout.Callback method and open the ImageWatcher, whose long press
 * offers to download the picture into the system gallery.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.BatchCheckFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.param.BatchFollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleCommentListActivity;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.DesignArticleGridAdapter;
import com.pelredor.android.informationlibrary.dialog.CustomDialog;
import com.pelredor.android.informationlibrary.entity.ArticleFollow;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.entity.UserModel;
import com.pelredor.android.informationlibrary.views.ielse.DecorationLayout;
import com.pelredor.android.informationlibrary.views.ielse.MessagePicturesLayout;
import com.pelredor.android.informationlibrary.views.ielse.SheetDialog;
import com.pelredor.android.informationlibrary.views.ielse.SpaceItemDecoration;
import com.pelredor.android.informationlibrary.views.ielse.Utils;
import com.pelredor.android.informationlibrary.views.ninegrid.NineGridView;
import com.pelredor.android.informationlibrary.views.ui.GlideSimpleLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ListDesignArticleGridFragment extends BaseFragment implements MessagePicturesLayout.Callback {

    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach, so it is null whenever no such host is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Created in initView, so onButtonPressed and onThumbPictureClick must not run before
     * onCreateView.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Sits over the full-screen viewer and follows its page changes; it gets the host's padding in
     * fitsSystemWindow.
     */
    private DecorationLayout layDecoration;

    /***文章列表***/
    private RecyclerView recyclerViewSmart;
    /**
     * Given listFollow on every load through replaceData; its positions are the indexes the click
     * handlers use in listFollow.
     */
    private DesignArticleGridAdapter adapter;
    private LinearLayout emptyLayout;
    /**
     * Stays null when no user is logged in at view creation; doFollow reads it again from the
     * current user before each request.
     */
    private String userId;

    //文章及其收藏状态的集合
    private List<ArticleFollow> listFollow = new ArrayList<>();


    public static ListDesignArticleGridFragment newInstance(CommonParams params) {
        ListDesignArticleGridFragment fragment = new ListDesignArticleGridFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_design_grid, container, false);
        //获取userid
        if(InfomationUIApp.userModel != null){
            userId = InfomationUIApp.userModel.getUserId();
        }

        // Both views must be found before initView and before any load ends, since initView sets
        // up recyclerViewSmart and isEmptyData toggles both.
        recyclerViewSmart = (RecyclerView) view.findViewById(R.id.recyclerview_smart);
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        // initView must run before initDatas, because the load callbacks call adapter.replaceData
        // and would fail on a null adapter.
        initView(view);
        initDatas();
        return view;
    }

    //重新加载数据
    public void reloadData(String tagIds,String articleType) {
        // Goes back to the first page and changes the shared search parameters, so later loads use
        // the new tag and type filters too.
        currentPage = 1;
        commonParam.setTagName(tagIds);
        commonParam.setArticleTypes(articleType);
        initDatas();
    }


    /**
     * Swaps the list and the empty layout from the size of listFollow, so it must run after
     * listFollow holds the new page.
     */
    private void isEmptyData(){
        if(listFollow.isEmpty()){
            recyclerViewSmart.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            recyclerViewSmart.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }


    //初始化数据
    public void initDatas() {
        // Each load replaces the list rather than appending to it. listFollow is cleared only when
        // the new page is shown, so until then it still matches the rows on screen.
        // Set on every load, so the values hold even after reloadData changes the tag and type
        // filters.
        commonParam.setShowImg(1);
        commonParam.setRelation(3);
        // The result arrives in a callback; only onSuccess changes the list, so a failed request
        // leaves the old rows and follow flags on screen.
        ArticleClient.getService(ArticleService.class).searchArticle(commonParam, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failures are only logged: the user sees no message and the list is not cleared.
                Log.e("onFailure",request.toString());
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                // Built apart from listFollow so the rows on screen stay the same until the new
                // page is complete.
                List<ArticleFollow> listFollows = new ArrayList<>();
                for (SimpleArticle item : result.getRecords()){
                    ArticleFollow model = new ArticleFollow();
                    model.setArticle(item);
                    listFollows.add(model);
                    UserModel userModel = InfomationUIApp.userModel;
                }
                //查询是否已经收藏
                if(InfomationUIApp.userModel != null){
                    // With a user, the page is shown only after the batch follow check returns, in
                    // any of its outcomes.
                    isBatchFollow(listFollows);
                }else{
                    // Without a user, every article keeps the follow flag ArticleFollow was built
                    // with.
                    listFollow.clear();
                    listFollow.addAll(listFollows);
                    adapter.replaceData(listFollow);
                    adapter.notifyDataSetChanged();
                    isEmptyData();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError",response.toString());
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }


    public void initView(View view) {
        layDecoration = new DecorationLayout(getContext());

        // Picture taps inside a row come back to onThumbPictureClick of this fragment.
        adapter = new DesignArticleGridAdapter().setPictureClickCallback(ListDesignArticleGridFragment.this);

        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSmart.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(14).setSpaceColor(0xFFECECEC));
        recyclerViewSmart.setAdapter(adapter);

        //item子控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the action from the id of the tapped child view; any id not matched below
                // opens the article detail.
                if (view.getId() == R.id.articleShareButton) {
                    Log.d("onItemChildClick","onItemChildClick");
                } else if (view.getId() == R.id.articleCollectButton) {
                    Log.d("onItemChildClick","onItemChildClick");
                    if(InfomationUIApp.userModel != null){
                        // position indexes listFollow directly, which relies on listFollow being
                        // the list last handed to the adapter.
                        ArticleFollow item = listFollow.get(position);
                        // The current follow flag is passed so doFollow can toggle it and choose
                        // the toast text.
                        doFollow((long)item.getArticle().getArticleId(),item.getArticle().getMainTitle(),item.getArticle().getCoverImage(),item.isFollow(),position);
                    }else{
                        Toast.makeText(getContext(),"请先登录",Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.articleCommentButton){
                    Intent intent = new Intent(getContext(), ArticleCommentListActivity.class);
                    // The article id goes as a string, like in the detail branch below.
                    intent.putExtra("id", String.valueOf(listFollow.get(position).getArticle().getArticleId()));
                    intent.putExtra("title", listFollow.get(position).getArticle().getMainTitle());
                    intent.putExtra("abs", listFollow.get(position).getArticle().getAbstracts());
                    intent.putExtra("authorName", listFollow.get(position).getArticle().getSenderName());
                    intent.putExtra("authorHead", listFollow.get(position).getArticle().getSenderHead());
                    intent.putExtra("authorId", listFollow.get(position).getArticle().getSenderId());
                    getContext().startActivity(intent);
                } else if (view.getId() == R.id.goods_link_layout){
                    Log.e("goods_link_layout","click");
                    // Opens a dialog with the article's related goods.
                    CustomDialog.GoodsLinkDialog(getActivity(),listFollow.get(position).getArticle().getRelationGoods());
                } else {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("id", String.valueOf(listFollow.get(position).getArticle().getArticleId()));
                    getContext().startActivity(intent);
                }
            }
        });


        //大图浏览及长按图片回调
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getContext())) // 状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 设置error图
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(ImageView pictureView, final Uri pictureUri, int pos) {
                        // Long press shows a sheet with a single save action for the pressed
                        // picture's URI.
                        new SheetDialog.Builder(getActivity())
                                .addSheet("保存到手机", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is dismissed right after the download starts;
                                        // the download goes on in the background.
                                        mDownloadPosterPic(pictureUri);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {//图片状态更改回调
                    @Override
                    public void onStateChangeUpdate(ImageWatcher i, ImageView pictureView, int pos, Uri uri, float animatedValue, int type) {
                        Log.e("IW", "onStateChangeUpdate [" + pos + "][" + uri + "][" + animatedValue + "][" + type + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher i, int pos, Uri uri, int state) {
                        if (state == 3) {
                            Log.e("onStateChanged", "点击了图片 [" + pos + "]"+uri);
                        }
                    }
                }).setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration);


        // Needs iwHelper fully built, so it comes after the builder chain.
        layDecoration.attachImageWatcher(iwHelper);
    }

    //保存图片
    private void mDownloadPosterPic(final Uri url) {
        // Pictures go to a temp folder on external storage, each named by the current time in
        // milliseconds, so saves made in different milliseconds do not overwrite each other.
        final String fileDir = Environment.getExternalStorageDirectory() + "/temp";//设置保存路径
        final String fileName = System.currentTimeMillis() + ".jpg";//图片名
        Toast.makeText(getContext(),"下载图片",Toast.LENGTH_SHORT).show();
        // A new client is created for each download, and the request is the picture URI as given.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url.toString()).build();
        Call call = client.newCall(request);
        // enqueue runs the download off the main thread; both callbacks run on OkHttp's background
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 回调在后台线程，Toast 需切回主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(),"下载失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fileOutputStream = null;
                try {
                    // The body is decoded into a Bitmap and then encoded again as JPEG, so the
                    // file holds a re-encoded copy, not the downloaded bytes.
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // If the bytes are not a decodable image, nothing is written and no toast is
                    // shown.
                    if (bitmap == null) {
                        return;
                    }
                    // Creates the folder first so the file can be created in it; mkdirs does
                    // nothing when it already exists.
                    new File(fileDir).mkdirs();
                    File file = new File(fileDir + "/" + fileName);
                    file.createNewFile();
                    fileOutputStream = new FileOutputStream(file);

                    // Quality 100 is the highest JPEG setting, so the saved file is as close to
                    // the decoded image as JPEG allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);//压缩

                    Utils.saveToSystemGallery(getContext(), file, fileName);//保存到系统相册

                    fileOutputStream.flush();
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    response.body().close();
                }

            }
        });
    }



    /**
     * Looks up the follow state of a page of articles in one request, then replaces listFollow
     * with the page and refreshes the list. Example: articles with ids 12, 15 and 20 give mainIds
     * "12,15,20".
     */
    private void isBatchFollow(final List<ArticleFollow> listFollows) {
        // Joins the article ids with a comma after each one; the last comma is cut below.
        StringBuffer stringBuffer = new StringBuffer();
        for(ArticleFollow item : listFollows) {
            stringBuffer.append(item.getArticle().getArticleId());
            stringBuffer.append(",");
        }
        String mainIds = stringBuffer.toString();
        // For an empty page there is no comma, so mainIds stays an empty string and is sent as it
        // is.
        if(mainIds.lastIndexOf(",") != -1){
            mainIds = mainIds.substring(0, mainIds.lastIndexOf(","));
        }
        BatchFollowParams params = new BatchFollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setMainId(mainIds);
        // Uses the same classify type as doFollow, here as a string.
        params.setClassifyType("4");
        ArticleClient.getService(ArticleService.class).isBatchFollow(params, new BatchCheckFollowCallBack<Map<String, Boolean>>() {


            @Override
            public void onSuccess(Response response, Map<String, Boolean> object) {
                // The map is keyed by article id as a string; a null map leaves every flag as it
                // was built.
                if(object != null){
                    for(ArticleFollow item:listFollows){
                        if(item.getArticle() != null) {
                            // Only ids present with a true value are marked followed; missing ids
                            // and false values keep the flag they already had.
                            if (object.containsKey("" + item.getArticle().getArticleId())) {
                                if (object.get("" + item.getArticle().getArticleId())) {
                                    item.setFollow(true);
                                }
                            }
                        }
                    }
                }
                // Replaces the whole list, so the adapter and click positions always see one page
                // at a time.
                listFollow.clear();
                listFollow.addAll(listFollows);
                adapter.replaceData(listFollow);
                adapter.notifyDataSetChanged();
                isEmptyData();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error or failure the page is still shown, just without follow flags from the
                // server.
                listFollow.clear();
                listFollow.addAll(listFollows);
                adapter.replaceData(listFollow);
                adapter.notifyDataSetChanged();
                isEmptyData();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                listFollow.clear();
                listFollow.addAll(listFollows);
                adapter.replaceData(listFollow);
                adapter.notifyDataSetChanged();
                isEmptyData();
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }


    /**
     * 收藏
     */
    private void doFollow(Long operateId, String operateTitle, String operateImage, final boolean isFollow, final int position) {
        // Sends one follow request for an article; the server response decides nothing here, and
        // isFollow alone chooses the toast and the new flag.
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(4);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        // userId is refreshed here from the current user; the click handler only calls this when
        // InfomationUIApp.userModel is non-null.
        userId = InfomationUIApp.userModel.getUserId();
        // Long.valueOf needs userId to be a decimal number string; any other value throws
        // NumberFormatException before the request is sent.
        params.setUserId(Long.valueOf(userId));
        // Kept so the callback can check that the row at position is still the same article.
        final long followedId = operateId;
        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {

            @Override
            public void onSuccess(Response response, String object) {
                Log.e("toFollow",object);
                // After the screen is left there is no context for the toast and no row to update.
                if (getContext() == null) {
                    return;
                }
                // isFollow is the state before the tap: false means the article was just followed,
                // true means the follow was removed.
                if (!isFollow) {
                    Toast.makeText(getContext(),"已收藏",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(),"已取消收藏",Toast.LENGTH_SHORT).show();
                }
                // position was captured when the button was tapped. The row is updated only if
                // listFollow still holds the same article there, since a reload may have replaced it.
                if (position < listFollow.size() && (long) listFollow.get(position).getArticle().getArticleId() == followedId) {
                    listFollow.get(position).setFollow(!isFollow);
                    adapter.notifyItemChanged(position, listFollow.get(position));
                }
            }



            // Errors and failures are silent: no toast, and the row keeps its old flag.
            @Override
            public void onError(Response response, int code, Exception e) {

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
     * Forwards the URI to the host listener when there is one, then lets the picture viewer handle
     * a back press; the return value of handleBackPressed is not used.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }

        //返回键监听
        iwHelper.handleBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, and onButtonPressed then
        // skips it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageItems, List<Uri> urlList) {
        // imageItems and urlList come from the tapped row; the viewer opens on the tapped picture.
        iwHelper.show(imageView, imageItems, urlList);
        // Runs after show so the overlay gets its padding each time the viewer opens.
        fitsSystemWindow(getActivity(), layDecoration);
    }

    /**
     * 标题栏兼容性处理
     */
    private void fitsSystemWindow( Activity activity,View childView) {
        boolean fitsSystemWindow = false;
        // Looks at the first child of the activity's content frame, which is the root of the
        // activity layout.
        View parent = activity.findViewById(android.R.id.content);
        if (parent instanceof ViewGroup) {
            View childAt = ((ViewGroup) parent).getChildAt(0);
            if (childAt != null) {
                boolean fitsSystemWindows = ViewCompat.getFitsSystemWindows(childAt);
                if (fitsSystemWindows){
                    // If that root fits system windows, its padding is copied so the overlay lines
                    // up with the same insets.
                    childView.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), childAt.getPaddingBottom());
                    fitsSystemWindow = true;
                }
            }

        }
        if (!fitsSystemWindow) {
            // Otherwise the overlay asks the system to apply window insets to it again.
            ViewCompat.requestApplyInsets(childView);
        }
    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * A NineGridView loader that shows pictures with Glide, using one drawable for load errors and
     * another when the URL is null.
     */
    private class GlideImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.ic_ico_avatar)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // No image is kept in a cache here, so this always returns null.
            return null;
        }
    }
}
