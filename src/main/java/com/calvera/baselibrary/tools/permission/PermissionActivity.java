/*
 * A caller stores a PermissionCallback in the static callback, then starts this activity with
 * PERMISSIONS and RATIONALE extras. onCreate sends the request at once, and the result handler
 * calls finish before it reports to that callback.
 */
package com.calvera.baselibrary.tools.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import base.util.ToastUtils;

/**
 * Asks the system for the permissions in its intent and hands the outcome to the waiting callback;
 * a denial shows the rationale.
 */
public class PermissionActivity extends Activity {

    public static final String PERMISSIONS = "permissions";
    public static final String RATIONALE = "rationale";

    public static PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback is taken and cleared before use, so one answer goes to one caller and the
        // static field no longer holds it.
        PermissionCallback answer = callback;
        callback = null;
        finish();
        // An empty result array, as when the request is interrupted, counts as denied; otherwise
        // every permission must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // With no callback waiting, the activity just finishes and no rationale is shown.
        if (answer == null) {
            return;
        }
        if (granted) {
            answer.onPermissionGranted();
        } else {
            ToastUtils.show(this, getIntent().getStringExtra(RATIONALE), Toast.LENGTH_SHORT);
            answer.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
