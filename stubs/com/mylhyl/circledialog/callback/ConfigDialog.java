// Stand-in for CircleDialog (not served): lets the caller change the dialog's params before it is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
