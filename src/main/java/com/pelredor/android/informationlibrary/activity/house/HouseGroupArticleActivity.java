/*
 * Edits the list of articles grouped under one tag. Articles passed in the intent become rows,
 * followed by one empty row that opens SimpleImageArticleActivity to pick another article. Rows
 * can be dragged through an ItemTouchHelper and deleted from a slide menu. A picked article comes
 * back through onActivityResult and is added to the adapter. Leaving the screen broadcasts the tag
 * and the remaining articles locally, then finishes as a normal back press.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.BaseActivity;
import com.pelredor.android.informationlibrary.adapter.house.GroupArticleAdapter;
import com.pelredor.android.informationlibrary.adapter.house.GroupArticleDragCallBack;
import com.pelredor.android.informationlibrary.entity.ChannelBean;
import com.pelredor.android.informationlibrary.views.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class HouseGroupArticleActivity extends BaseActivity {
    private SlideRecyclerView mRecyclerView;
    private GroupArticleAdapter mAdapter;
    private List<ChannelBean> mList = new ArrayList<>();

    private TextView title;

    private String tagName;

    /**
     * Request code that onActivityResult matches to recognise the article picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_ARTICLE = 35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_group_article_list);

        initData();
    }

    private void initData() {
        title = (TextView)findViewById(R.id.tv2);
        Intent intent = getIntent();
        if(intent != null) {
            tagName = intent.getStringExtra("tag");
            title.setText(tagName);
            List<Article> articleList = (List<Article>)intent.getSerializableExtra("articles");
            if(articleList != null){
                for(Article article:articleList) {
                    // Each passed article gets a ChannelBean with an empty name; the rows are
                    // identified by the article they carry.
                    ChannelBean channelBean = new ChannelBean("", 0, true);
                    channelBean.setArticle(article);
                    mList.add(channelBean);
                }
            }
        }
        mRecyclerView = (SlideRecyclerView)findViewById(R.id.recyclerview);

        // Trailing bean with no article. It is the row that opens the picker and the row that the
        // delete handler refuses to remove.
        ChannelBean channelBean = new ChannelBean("", 0, true);
        mList.add(channelBean);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable decoration = ContextCompat.getDrawable(this, R.drawable.loading_bg);
        dividerItemDecoration.setDrawable(decoration);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        DefaultItemAnimator animator = new DefaultItemAnimator();

        animator.setMoveDuration(300);
        // A zero remove duration makes a deleted row vanish without animation, while dragged rows
        // still animate their moves over 300 ms.
        animator.setRemoveDuration(0);
        mRecyclerView.setItemAnimator(animator);
        mAdapter = new GroupArticleAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        GroupArticleDragCallBack callBack = new GroupArticleDragCallBack(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        // Attaching the helper lets GroupArticleDragCallBack receive drag gestures on the rows.
        helper.attachToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(new GroupArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupArticleAdapter adapter, View view, int position) {
                Intent intent = new Intent(HouseGroupArticleActivity.this, SimpleImageArticleActivity.class);
                intent.putExtra("tag", tagName);
                // Only rows without an article start the picker; clicking a row that already holds
                // one does nothing.
                if(mAdapter.getData(position).getArticle() == null) {
                    startActivityForResult(intent,REQUEST_CODE_CHOOSE_ARTICLE);
                }
            }
        });

        mAdapter.setOnDeleteClickListener(new GroupArticleAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The last position of mList is taken to be the trailing placeholder, so deleting
                // it is refused with a toast. The slide menu is closed either way.
                if(position == mList.size() - 1) {
                    showToast("该选项不能删除");
                }else {
                    mAdapter.removeData(position);
                }
                mRecyclerView.closeMenu();
            }
        });

        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showToast("后退");
        // Receivers registered with LocalBroadcastManager for this action get the tag and the
        // edited list before the activity finishes.
        Intent intent = new Intent();
        intent.setAction("com.pelredor.android.informationlibrary.activity.house.HouseGroupArticleActivity");
        intent.putExtra("tag",tagName);
        ArrayList<Article> articleList = new ArrayList<>();
        for(ChannelBean channelBean:mList){
            // Keeps only beans with an article whose cover image is not blank (null, empty or
            // whitespace), which drops the trailing empty row.
            if(channelBean.getArticle() != null && !StringUtil.isBlank(channelBean.getArticle().getCoverImage())) {
                articleList.add(channelBean.getArticle());
            }
        }
        // Sent as an ArrayList so it travels in the intent as a Serializable, matching how
        // initData reads articles back.
        intent.putExtra("articles",articleList);
        LocalBroadcastManager.getInstance(HouseGroupArticleActivity.this).sendBroadcast(intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    break;
                case REQUEST_CODE_CHOOSE_ARTICLE:
                    // The picker returns the chosen article under "article", and its main title
                    // becomes the new bean's name.
                    Article article = (Article)data.getSerializableExtra("article");
                    ChannelBean channelBean = new ChannelBean(article.getMainTitle(), 0, true);
                    channelBean.setArticle(article);
                    mAdapter.addData(channelBean);
                    break;
            }
        }
    }
}
