// Stand-in for CityPicker 1.x (com.zaaach.citypicker, not served): told whether the asked permissions were granted.
package com.zaaach.citypicker;

import java.util.List;

public interface CheckPermissionsListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
