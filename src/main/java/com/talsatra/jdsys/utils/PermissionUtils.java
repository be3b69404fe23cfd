/*
 * Checks a fixed set of dangerous permissions and requests only the ones not yet granted, in one
 * system dialog. The answer arrives in the activity's onRequestPermissionsResult under
 * REQUEST_CODE.
 */
package com.talsatra.jdsys.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app asks for once the privacy terms are agreed: camera and storage
 * (photos to publish), microphone (meetings).
 */
public class PermissionUtils {
    /**
     * Callers match this code in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /** Requests the permissions not granted yet; does nothing when all are. */
    public static void checkPermission(Activity activity) {
        // Collects only the ungranted ones, so permissions already allowed are not asked again.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The request is asynchronous; this returns before the user answers.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
