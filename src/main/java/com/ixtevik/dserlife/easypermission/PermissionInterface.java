package com.ixtevik.dserlife.easypermission;

/**
 * What a screen that asks for runtime permissions tells PermissionHelper, and how it hears the answer.
 */
public interface PermissionInterface {

    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
