/*
 * Builds and shows a bottom-anchored dialog that lists related goods. The inflated layout's height
 * is set from the item count, a close icon dismisses the dialog, and a vertical RecyclerView fed
 * by GoodsLinkDialogAdapter shows the list. Tapping a row's item_layout starts a detail screen
 * through an Intent carrying that item's relation id, then dismisses the dialog. The window is
 * sized to the full screen width before show() runs.
 */
package com.pelredor.android.informationlibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.goods.GoodsLinkDialogAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class CustomDialog {

    public static void GoodsLinkDialog(Activity context, List<RelationGoods> relationGoods){
        final Dialog dialog = new Dialog(context,R.style.BottomDialogStyle);
        View view= LayoutInflater.from(context).inflate(R.layout.goods_link_dialog,null);
        LinearLayout layout=view.findViewById(R.id.dialog_layout);
        // Exactly one item lets the container wrap its content. Zero or several items fix its
        // height at 500 raw pixels (not dp), so a longer list scrolls inside the RecyclerView.
        if (relationGoods.size()==1){
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,500));
        }
        IconFontTextview closeBtn=view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        GoodsLinkDialogAdapter adapter=new GoodsLinkDialogAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_layout){
                        Log.e("click","click第"+position+"条商品");
                        // The Intent names an action string rather than a component class, so the
                        // target activity is found through intent filters when it is started.
                        Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                        // The id is read from the adapter's own data at the clicked position, so
                        // it belongs to the row the user tapped.
                        intent.putExtra("commodityId",((RelationGoods)adapter.getData().get(position)).getRelationId());
                        context.startActivity(intent);
                        dialog.dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(relationGoods);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplying by 1.0 keeps the full screen width; y = 0 puts the dialog flush against the
        // bottom edge chosen by the BOTTOM gravity above.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 1.0);
        layoutParams.y=0;
        window.setAttributes(layoutParams);

        dialog.show();
    }
}
