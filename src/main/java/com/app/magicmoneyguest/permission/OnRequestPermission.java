package com.app.magicmoneyguest.permission;

/**
 * The screen's answer to a RequestPermission: all of its permissions granted, or not.
 */
public interface OnRequestPermission {

    void onPermissionGrantedClick(int requestCode);

    void onPermissionDeniedClick(int requestCode);
}
