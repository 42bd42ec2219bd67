// Stand-in for CircleDialog (not served): window placement, size, corner radius and padding of the dialog.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    public int gravity = Gravity.CENTER;
    /** Fraction of the screen width. */
    public float width = 0.9f;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /** Corner radius in px; negative means the default of 8dp. */
    public int radius = -1;
    /** Padding left, top, right, bottom in px around the dialog's content; null for none. */
    public int[] mPadding;
}
