// Stand-in for CircleDialog (not served): text, colour and click listener of a dialog button.
package com.mylhyl.circledialog.params;

import android.view.View;

public class ButtonParams {
    public String text;
    public int textColor = 0xFF007AFF;
    public View.OnClickListener listener;
}
