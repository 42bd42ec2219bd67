package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Puts message text into a view. Emoji tags such as "[微笑]" stay as text, as no emoji pictures are
 * bundled with this module. Views that hold no text are left alone.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof EditText) {
            EditText editText = (EditText) textView;
            editText.setText(value);
            editText.setSelection(editText.getText().length());
        } else if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
