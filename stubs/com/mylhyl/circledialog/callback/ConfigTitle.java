// Stand-in for CircleDialog (not served): lets the caller change the title's params before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
