/*
 * Shows the image-tag entries from the "mData" intent extra as horizontally swiped, one-per-screen
 * pages in a RecyclerView, with a title counter "current/total". A PagerSnapHelper subclass snaps
 * swipes to whole pages and updates the title each time it picks a snap target. Back, from either
 * the button or the system, finishes the screen.
 */
package com.pelredor.android.informationlibrary.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.ItemPointsAdapter;

import java.util.ArrayList;

public class ItemPointsActivity extends AppCompatActivity  {
    IconFontTextview backBtn;
    TextView title;
    RecyclerView recyclerView;
    /**
     * Replaced in initView by the list from the intent; the adapter is handed that same list.
     */
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> mDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_points);
        bindView();
        initView();
    }

    private void bindView() {
        backBtn = findViewById(R.id.back_btn);
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mDatas = (ArrayList<AddArticleDotParams.AllTagInforBeansBean>) getIntent().getSerializableExtra("mData");
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });
        // The counter starts at the first page, for example "1/4" for four entries.
        title.setText("1/" + mDatas.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @SuppressLint("SetTextI18n")
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The superclass picks the page to snap to after a fling; the override only reuses
                // that position to refresh the title and returns it unchanged.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // Clamps a position past the end; with 4 entries a target of 4 shows "4/4" instead
                // of "5/4".
                if (position + 1 > mDatas.size()) {
                    title.setText(mDatas.size() + "/" + mDatas.size());
                } else {
                    title.setText((position + 1) + "/" + mDatas.size());
                }
                return position;
            }
        };

        // Clears any existing fling listener, since attachToRecyclerView throws if the
        // RecyclerView already has one.
        recyclerView.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        ItemPointsAdapter pointsAdapter = new ItemPointsAdapter();
        recyclerView.setAdapter(pointsAdapter);
        // Data is set after the layout manager, snap helper and adapter are in place.
        pointsAdapter.setNewData(mDatas);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
