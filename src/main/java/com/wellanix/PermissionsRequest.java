package com.wellanix;

import android.app.Activity;

public class PermissionsRequest {

    public static final String UNITY_BIND_JAVA_KEY = "PermissionsRequest";
    public static DravinexActivity activity = null;

    /**
     * Only a DravinexActivity works here. The static field keeps the last one passed.
     */
    public PermissionsRequest(final Activity activity) {
        PermissionsRequest.activity = (DravinexActivity)activity;
    }

    public String requestPermissions(String name) {
        activity.RequestPermissions();
        return "";
    }
}
