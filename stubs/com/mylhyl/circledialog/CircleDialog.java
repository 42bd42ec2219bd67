// Stand-in for CircleDialog (not served): the Builder shows an android.app.Dialog with the title, text, items and
// buttons set on it, after the config callbacks have changed their params; clicks call the listeners and close it.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final Context mContext;
        private final DialogParams mDialogParams = new DialogParams();
        private final TitleParams mTitleParams = new TitleParams();
        private final ButtonParams mPositiveParams = new ButtonParams();
        private final ButtonParams mNegativeParams = new ButtonParams();
        private String mText;
        private int mTextColor = 0xFF333333;
        private List<String> mItems;
        private AdapterView.OnItemClickListener mItemListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitleParams.text = title;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        /** items: an array or a collection; each entry is shown by its toString(). */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            List<String> list = new ArrayList<>();
            Collection<?> entries = items instanceof Object[] ? Arrays.asList((Object[]) items)
                    : items instanceof Collection ? (Collection<?>) items : new ArrayList<>();
            for (Object entry : entries) {
                list.add(String.valueOf(entry));
            }
            mItems = list;
            mItemListener = listener;
            return this;
        }

        public Builder setWidth(float width) {
            mDialogParams.width = width;
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialogParams.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositiveParams.text = text;
            mPositiveParams.listener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeParams.text = text;
            mNegativeParams.listener = listener;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(mDialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            configTitle.onConfig(mTitleParams);
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(mPositiveParams);
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(mNegativeParams);
            return this;
        }

        public Dialog show() {
            // This stub shows a plain Dialog, whereas the library builds its dialog as a
            // DialogFragment.
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(mDialogParams.radius >= 0 ? mDialogParams.radius : dp(8));
            root.setBackground(background);
            int[] padding = mDialogParams.mPadding;
            if (padding != null && padding.length == 4) {
                root.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }

            if (mTitleParams.text != null && mTitleParams.height != 0) {
                TextView title = text(mTitleParams.text, mTitleParams.textColor, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTitleParams.height));
            }
            if (mText != null) {
                root.addView(text(mText, mTextColor, 15), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mItems != null) {
                ListView listView = new ListView(mContext);
                listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setGravity(Gravity.CENTER);
                        view.setTextColor(0xFF007AFF);
                        return view;
                    }
                });
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(parent, view, position, id);
                    }
                    dialog.dismiss();
                });
                root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mNegativeParams.text != null || mPositiveParams.text != null) {
                LinearLayout buttons = new LinearLayout(mContext);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                addButton(dialog, buttons, mNegativeParams);
                addButton(dialog, buttons, mPositiveParams);
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(mDialogParams.canceledOnTouchOutside);
            dialog.setCancelable(mDialogParams.cancelable);
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mDialogParams.width);
                lp.gravity = mDialogParams.gravity;
                window.setAttributes(lp);
            }
            return dialog;
        }

        private void addButton(final Dialog dialog, LinearLayout buttons, final ButtonParams params) {
            if (params.text == null) {
                return;
            }
            TextView button = text(params.text, params.textColor, 16);
            button.setClickable(true);
            button.setOnClickListener(v -> {
                if (params.listener != null) {
                    params.listener.onClick(v);
                }
                dialog.dismiss();
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(48), 1f));
        }

        private TextView text(String text, int color, int sp) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setGravity(Gravity.CENTER);
            int p = dp(12);
            view.setPadding(p, p, p, p);
            return view;
        }

        private int dp(float dp) {
            return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
