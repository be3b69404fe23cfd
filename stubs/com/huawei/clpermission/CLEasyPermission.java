/*
 * Stand-in for the meeting SDK's CLEasyPermission: asks for runtime permissions. Permissions
 * already held are granted at once; otherwise a headless fragment makes the system request and
 * hands the system's answer to the listener.
 */
package com.huawei.clpermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CLEasyPermission {
    private CLEasyPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /** Whether the system wants the app to explain the permission before asking again. */
    public static boolean shouldShowRationalDialog(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** One permission request being set up. */
    public static final class Request {
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();
        private int requestCode;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request addPermission(String permission) {
            permissions.add(permission);
            return this;
        }

        public Request setRequestCode(int code) {
            requestCode = code;
            return this;
        }

        public void request(CLPermissionRequestListener listener) {
            String[] asked = permissions.toArray(new String[0]);
            if (permissions.stream().allMatch(permission -> CLPermissionHelper.hasPermissionWithPerm(activity, permission))) {
                // new int[] holds PERMISSION_GRANTED (0) for each
                listener.onGrant(RequestFragment.results(asked, new int[asked.length]), requestCode);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.listener = listener;
            fragment.asked = asked;
            fragment.requestCode = requestCode;
            activity.getFragmentManager().beginTransaction().add(fragment, "CLEasyPermission").commitNow();
        }
    }

    /** Makes the system request once added, and goes away with the answer. */
    public static class RequestFragment extends Fragment {
        private CLPermissionRequestListener listener;
        private String[] asked;
        private int requestCode;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked != null) {
                requestPermissions(asked, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            if (permissions.length == 0) {
                listener.onCancel("permission request canceled");
            } else {
                listener.onGrant(results(permissions, grantResults), code);
            }
        }

        static Map<String, CLGrantResult> results(String[] permissions, int[] grantResults) {
            Map<String, CLGrantResult> results = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i],
                    grantResults[i] == PackageManager.PERMISSION_GRANTED ? CLGrantResult.GRANT : CLGrantResult.DENIED);
            }
            return results;
        }
    }
}
