/*
 * Common base for store-channel SDK bridges that a Unity game calls into. A subclass implements
 * Login, Pay, ShowUserCenter and onNewIntent, and reports results by building a JSON object with a
 * CallbackCode and passing it to CallUnity. CallUnity tags that object with a bind key and sends
 * it to the Unity object and method set by SetActivity. Construction registers the newest instance
 * for GetInstance. SetActivity has to run before onCreate, GetMateData, CallUnity or the
 * permission checks, since all of them use mainActivity or the callback names.
 */
package com.dravinex.channellibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelBase
{
    public static final String UNITY_BIND_JAVA_KEY = "channel";
    protected static final boolean isDebug = true;
    protected static final String TAG = "ChannelBase";
    protected static final int REQUEST_PERMISSIONS_CODE = 5080; // 请求权限
    /**
     * Only this code is compared in onRequestPermissionsResult; it has the same value, 5080, as
     * REQUEST_PERMISSIONS_CODE.
     */
    private static final int PERMISSION_REQUEST_CODE = 5080;
    /**
     * Holds the most recently constructed channel; null until one exists.
     */
    private static ChannelBase instance = null;
    protected String unityCallbackObjectName = null;
    protected String unityCallbackFunctionName = null;
    protected Activity mainActivity = null;
    protected String channelClassName = "ChannelBase";
    /**
     * Kept as text because GetMateData returns INT meta-data as a decimal string.
     */
    protected String sdkType = "0";

    public ChannelBase()
    {
        // Each construction replaces the static instance, so with two channels GetInstance returns
        // the later one.
        instance = this;
    }

    protected static void LogD(String data)
    {
        if (isDebug)
        {
            Log.d(TAG, data);
        }
    }

    /**
     * Parses data, adds UNITY_BIND_JAVA_KEY with the value channel, and passes the text to
     * UnitySendMessage, which delivers one string argument to the named GameObject method.
     */
    protected void CallUnity(String data)
    {
        JSONObject result = null;
        try
        {
            result = new JSONObject(data);
            result.put("UNITY_BIND_JAVA_KEY", UNITY_BIND_JAVA_KEY);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage(unityCallbackObjectName, unityCallbackFunctionName, result.toString());
    }

    /**
     * Same as CallUnity(String) but with a caller-chosen bind key; CallPermissionsResult passes
     * PermissionsRequest here.
     */
    protected void CallUnity(String data, String bindKey)
    {
        JSONObject result = null;
        try
        {
            result = new JSONObject(data);
            result.put("UNITY_BIND_JAVA_KEY", bindKey);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage(unityCallbackObjectName, unityCallbackFunctionName, result.toString());
    }

    /**
     * The argument is ignored; the value is whatever onCreate read, or ChannelBase before onCreate
     * runs.
     */
    public String GetChannelName(String data)
    {
        return channelClassName;
    }

    public String GetSDKType(String data)
    {
        return sdkType;
    }

    /**
     * Sets activity.
     *
     * @param __mainActivity              the main activity
     * @param __unityCallbackObjectName   the unity callback object name
     * @param __unityCallbackFunctionName the unity callback function name
     */
    public void SetActivity(Activity __mainActivity, String __unityCallbackObjectName,
                            String __unityCallbackFunctionName)
    {
        mainActivity = __mainActivity;
        unityCallbackObjectName = __unityCallbackObjectName;
        unityCallbackFunctionName = __unityCallbackFunctionName;
    }

    public static ChannelBase GetInstance()
    {
        return instance;
    }

    public void onCreate(Bundle savedInstanceState) throws PackageManager.NameNotFoundException
    {
        channelClassName = GetMateData("ChannelName");
        sdkType = GetMateData("SdkType", MateType.INT);
    }

    protected String GetMateData(String mateName) throws PackageManager.NameNotFoundException
    {
        return GetMateData(mateName, MateType.STRING);
    }

    protected String GetMateData(String mateName, MateType type) throws PackageManager.NameNotFoundException
    {
        // GET_META_DATA is needed for appInfo.metaData to be filled in.
        ApplicationInfo appInfo = mainActivity.getPackageManager().
                getApplicationInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA);
        if (type == MateType.INT)
        {
            // Bundle.getInt yields 0 for an absent key, so a missing SdkType becomes "0"; a stored
            // 3 becomes "3".
            return String.valueOf(appInfo.metaData.getInt(mateName));
        }
        else if (type == MateType.STRING)
        {
            // getString yields null for an absent key, so channelClassName can end up null.
            return appInfo.metaData.getString(mateName);
        }
        // Reached only when type is null, since both enum constants are handled above.
        return "";
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            CallPermissionsResult();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException
    {
        // Reports to Unity for every activity result, whatever the request or result code.
        CallPermissionsResult();
    }

    /**
     * Sends only ACTION_RET_PERMISSION (100), not which permissions were granted.
     */
    public void CallPermissionsResult()
    {
        JSONObject result = new JSONObject();
        try
        {
            result.put("code", CallbackCode.ACTION_RET_PERMISSION);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        CallUnity(result.toString(), "PermissionsRequest");
    }

    public void RequestPermissions()
    {
        // The base version asks the system for nothing and reports to Unity straight away.
        CallPermissionsResult();
    }

    protected boolean checkPermission(String permission)
    {
        return ActivityCompat.checkSelfPermission(mainActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only if every permission is granted; stops at the first one that is not, and an empty
     * array gives true.
     */
    protected boolean checkPermissions(String[] permissions)
    {
        for (String permission : permissions)
        {
            if (!checkPermission(permission))
            {
                return false;
            }
        }
        return true;
    }

    public abstract String Login(String param);

    public String SubmitRoleInfo(String param) throws JSONException
    {
        return "";
    }

    public String channelPayEvent(String param) throws JSONException
    {
        return "";
    }

    public abstract String Pay(String param) throws JSONException;

    public abstract String ShowUserCenter(String param);

    public String OnBack(String param)
    {
        return "";
    }

    public String channelEvent(String param)
    {
        return "";
    }

    public abstract void onNewIntent(Intent intent);

    /**
     * Selects how GetMateData reads a meta-data value.
     */
    public enum MateType
    {
        INT, STRING
    }

    /**
     * The type Callback code.
     */
    public static class CallbackCode
    {
        /**
         * The Action ret login succeed.
         */
        public static int ACTION_RET_LOGIN_SUCCEED = 0;
        /**
         * The Action ret exit cancel.
         */
        public static int ACTION_RET_EXIT_CANCEL = 1;
        /**
         * The Action ret login faiLed.
         */
        public static int ACTION_RET_LOGIN_FAILED = 2;
        /**
         * The Action ret logout succeed.
         */
        public static int ACTION_RET_LOGOUT_SUCCEED = 3;
        /**
         * The Action ret pay succeed.
         */
        public static int ACTION_RET_PAY_SUCCEED = 10;
        /**
         * The Action ret pay failed.
         */
        public static int ACTION_RET_PAY_FAILED = 11;
        /**
         * The Action ret pay cancel.
         */
        public static int ACTION_RET_PAY_CANCEL = 12;
        /**
         * The ACTION RET Permission.
         */
        public static int ACTION_RET_PERMISSION = 100;
    }
}
