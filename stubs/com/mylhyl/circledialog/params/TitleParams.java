// Stand-in for CircleDialog (not served): the dialog title; a height of 0 hides it.
package com.mylhyl.circledialog.params;

import android.view.ViewGroup;

public class TitleParams {
    public String text;
    public int textColor = 0xFF000000;
    /** In px; WRAP_CONTENT by default, 0 hides the title. */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
}
