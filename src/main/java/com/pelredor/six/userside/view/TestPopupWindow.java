/*
 * Popup window built from a context; the given string list is not used.
 */
package com.pelredor.six.userside.view;

import android.content.Context;
import android.widget.PopupWindow;

import java.util.List;

public class TestPopupWindow extends PopupWindow {

    public TestPopupWindow(Context context, List<String> datas) {
        super(context);

    }
}
