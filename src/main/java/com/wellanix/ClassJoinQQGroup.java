/*
 * Builds a view intent from a fixed QQ URL followed by a group key, starts it from the activity
 * given at construction, and reports the outcome as the string "true" or "false".
 */
package com.wellanix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens QQ's page for joining a QQ group.
 */
public class ClassJoinQQGroup {

    private static final String JOIN_GROUP_URL = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D";
    private Activity activity;

    public ClassJoinQQGroup(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns "false" when no app (QQ) takes the intent.
     */
    public String joinQQGroup(String key) {
        // The key is appended as given, with no encoding here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(JOIN_GROUP_URL + key));
        try {
            activity.startActivity(intent);
            return "true";
        } catch (ActivityNotFoundException e) {
            return "false";
        }
    }
}
