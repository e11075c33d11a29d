/*
 * Wraps the Bugly crash-reporting library behind string calls: constructing it starts crash
 * reporting for the given Context, and callers can then post a string as a caught exception or tag
 * later reports with a user id.
 */
package com.dravinex.bugly;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper
{
    public static final String UNITY_BIND_JAVA_KEY = "bugly";
    protected static final boolean isDebug = false;
    protected static final String TAG = "BuglyHelper";

    private Context context;
    public BuglyHelper(Context context)
    {
        this.context = context;
        LogD("Bugly init.");
        // Runs on every construction, so each new instance calls initCrashReport again; the final
        // false is the library's debug-mode flag.
        CrashReport.initCrashReport(this.context, "YOUR_BUGLY_APP_ID", false);
    }

    public String SendExceptionToBugly(String data)
    {
        System.out.println("SendExceptionToBugly");
        System.out.println(data);
        // The data string becomes the Throwable's message, while the stack trace recorded is this
        // method's, not that of the code that produced the data.
        CrashReport.postCatchedException(new Throwable(data));
        return "";
    }

    public String SetUserIdentifier(String data)
    {
        System.out.println("SetUserIdentifier");
        CrashReport.setUserId(data);
        return "";
    }

    protected static void LogD(String data)
    {
        // With isDebug false this branch never logs.
        if (isDebug)
        {
            Log.d(TAG, data);
        }
    }
}
