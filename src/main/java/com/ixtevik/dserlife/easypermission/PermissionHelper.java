/*
 * Runs a runtime permission request for an activity. requestPermissions finds which of the
 * callback's permissions are still denied. It then either reports success at once or asks the
 * system for only those permissions. The activity must forward its permission result to
 * requestPermissionsResult, which reports success or failure on the same callback.
 */
package com.ixtevik.dserlife.easypermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Asks an activity's permissions (those not granted yet) and reports success or failure to it.
 */
public class PermissionHelper {
    private final Activity activity;
    private final PermissionInterface callback;

    public PermissionHelper(Activity activity, PermissionInterface callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestPermissions() {
        String[] denied = PermissionUtil.getDeniedPermissions(activity, callback.getPermissions());
        if (denied.length == 0) {
            callback.requestPermissionsSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, denied, callback.getPermissionsRequestCode());
        }
    }

    /** Returns false when the result belongs to another request. */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != callback.getPermissionsRequestCode()) {
            return false;
        }
        // Starting from length > 0 makes an empty result, as for an interrupted request, count as
        // failure. A single denial among any number of grants also makes it false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.requestPermissionsSuccess();
        } else {
            callback.requestPermissionsFail();
        }
        return true;
    }
}
