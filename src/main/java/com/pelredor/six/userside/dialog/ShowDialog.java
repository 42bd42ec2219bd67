/*
 * Shows one-button popup dialogs centered over an activity's window. showDialog renders its string
 * as HTML in a WebView, while showAddDialog puts it into a plain TextView. Both inflate their own
 * layout, hook the confirm button to dismiss the popup, then build a CustomPopWindow with a
 * half-dimmed background that also closes on an outside touch. Each field holds the popup most
 * recently shown by its method, and the button listener reads that field only when clicked, after
 * the builder chain has assigned it.
 */
package com.pelredor.six.userside.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.userside.R;

public class ShowDialog {
    CustomPopWindow mCustomPopWindow = null;
    CustomPopWindow mCustomPopWindowAdd = null;
    public void showDialog(String word, Activity activity){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.single_web_dialog, null);
        TextView tvButton = contentView.findViewById(R.id.sure_button_dia);
        WebView webView = (WebView)contentView.findViewById(R.id.webview);
        // A null base URL loads the string as a standalone HTML page, so relative links or images
        // inside it have nothing to resolve against.
        webView.loadDataWithBaseURL(null,word,"text/html", "utf-8",null);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });

        // The decor view anchors the popup to the whole window, and Gravity.CENTER with zero
        // offsets puts it in the middle of the screen.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0, 0);
    }
    public void showAddDialog(String word,Activity activity){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.single_textview_dialog, null);
        TextView tvButton = contentView.findViewById(R.id.sure_button);
        TextView textView = contentView.findViewById(R.id.textView);
        textView.setText(word);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowAdd.dissmiss();
            }
        });

        mCustomPopWindowAdd = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0, 0);
    }
}
