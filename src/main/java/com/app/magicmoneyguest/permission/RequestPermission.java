package com.app.magicmoneyguest.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of runtime permissions under one request code and tells the activity, which
 * implements OnRequestPermission and forwards its onRequestPermissionsResult here, whether all of
 * them were granted.
 */
public class RequestPermission {

    private final Activity activity;
    private final OnRequestPermission onRequestPermission;
    private final List<String> permissions;
    private final int requestCode;

    public RequestPermission(Activity activity, List<String> permissions, int requestCode) {
        this.activity = activity;
        this.onRequestPermission = (OnRequestPermission) activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Asks for the permissions not granted yet; when none is missing, reports them granted at once.
     * From Android 13 the external storage permissions are left out: the system denies them
     * always, and the app's own picture folders need none.
     */
    public void requestPermission() {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            onRequestPermission.onPermissionGrantedClick(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        boolean isGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        if (isGranted) {
            onRequestPermission.onPermissionGrantedClick(requestCode);
        } else {
            onRequestPermission.onPermissionDeniedClick(requestCode);
        }
    }
}
