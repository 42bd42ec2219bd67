/*
 * Renders one section per house space: a heading with the space type and a nested list of that
 * space's articles built by WholeArticleListAdapter. Taps on an article's cover or text come back
 * through the nested adapter's child-click listener. They either open ArticleDetailActivity or,
 * when flag is not 1, only show a toast.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSpace;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;

public class WholeArticleAdapter extends BaseQuickAdapter<HouseSpace, BaseViewHolder> {

    /**
     * A value of 1 makes article taps open the detail screen; any other value passed to the
     * constructor shows a toast instead.
     */
    private int flag = 1;
    public WholeArticleAdapter(int flag) {
        super(R.layout.item_view_house_aticle);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseSpace item) {
        TextView spaceName = helper.getView(R.id.spaceName);
        RecyclerView recyclerView = helper.getView(R.id.articleView);
        if (item.getFwholeHouseArticles() != null && !item.getFwholeHouseArticles().isEmpty()) {
            spaceName.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            helper.setText(R.id.spaceName, item.getSpaceType());
            RecyclerView rv = helper.getView(R.id.articleView);
            // A fresh nested adapter is created on every bind, so the inner list holds only this
            // space's articles.
            WholeArticleListAdapter adapter = new WholeArticleListAdapter();
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            adapter.addData(item.getFwholeHouseArticles());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(flag==1) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        // position indexes the same list that was added to the nested adapter, so
                        // it picks the tapped article; the id travels as a string extra.
                        intent.putExtra("id", "" + item.getFwholeHouseArticles().get(position).getArticleId());
                        mContext.startActivity(intent);
                    }else {
                        Toast.makeText(mContext,"预览不支持该操作",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Both views are hidden for a null or empty list and shown again in the other branch,
            // because rows are recycled.
            spaceName.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
