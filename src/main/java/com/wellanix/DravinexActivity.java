/*
 * Hosts the Unity game and acts as the bridge that Unity reaches through static calls. onCreate
 * stores itself in a static instance. It then builds a channel object by reflection from a class
 * name in the manifest meta-data and creates the helper objects. GetJavaObject hands those objects
 * out by key. New intents, permission results and activity results are forwarded to the channel
 * when one was built. The static methods dereference instance, so they need onCreate to have run
 * first.
 */
package com.wellanix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dravinex.bugly.BuglyHelper;
import com.dravinex.channellibrary.ChannelBase;
import com.dravinex.umeng.UmengHelper;
import com.melvirex.getui.PushHelper;

import org.json.JSONException;

public class DravinexActivity extends Activity {

    public final static String UNITY_GAMEOBJECT_NAME="NativeCallForAndroid";
    public final static String UNITT_FUNCTION_NAME="OnNativeCall";
    private ChannelBase channel=null;
    private static DravinexActivity instance=null;
    private BuglyHelper buglyHelper = null;
    private UmengHelper umengHelper = null;
    private PermissionsRequest permissionsRequest = null;
    private ClassJoinQQGroup joinQQGroup = null;
    private PushHelper pushHelper = null;

    //////////////////////////////////////  access to ///////////////////////////////////////////
    public static Object GetJavaObject(final String name)
    {
        // A null name throws NullPointerException here, and an unknown name falls through to null.
        if(name.equals("channel"))
        {
            return instance.channel;
        }
        if(name.equals("bugly"))
        {
            return instance.buglyHelper;
        }
        if(name.equals(PermissionsRequest.UNITY_BIND_JAVA_KEY))
        {
            return instance.permissionsRequest;
        }
        if(name.equals("umeng"))
        {
            return instance.umengHelper;
        }
        if(name.equals("push"))
        {
            return instance.pushHelper;
        }
        if(name.equals("ClassJoinQQGroup"))
            return instance.joinQQGroup;
        return null;
    }
    /**
     * Returns the ChannelName meta-data only when ChannelClassName is present and equal to the
     * empty string. In that case onCreate builds no channel, so this gives a name without a
     * channel object. For a missing key or any other value it returns null.
     */
    public static String TryGetEmptyChannelName() throws PackageManager.NameNotFoundException {
        if ("".equals(instance.GetMateData("ChannelClassName"))) {
            return instance.GetMateData("ChannelName");
        }
        return null;
    }
    //////////////////////////////////// Life cycle ////////////////////////////////////////////////

    private ChannelBase NewChannelByClassName(final String className)
    {
        try {
            // Needs a public no-argument constructor. A missing or empty class name, or a class
            // that is not a ChannelBase, ends in the catch below, and the result is null.
            Class<?> classType = Class.forName(className);
            return (ChannelBase) classType.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Set before anything else so that the static accessors can reach this activity.
        instance = this;
        //handle channel sdk
        try {
            // If the meta-data lookup fails, channel stays null and every forwarding call below is
            // skipped.
            channel = NewChannelByClassName(GetMateData("ChannelClassName"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(channel != null)
        {
            // Gives the channel this activity and the Unity object and method names before its own
            // onCreate runs.
            channel.SetActivity(this,UNITY_GAMEOBJECT_NAME,UNITT_FUNCTION_NAME);
            try {
                channel.onCreate(savedInstanceState);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        buglyHelper = new BuglyHelper(getApplicationContext());
        permissionsRequest = new PermissionsRequest(this);
        umengHelper = new UmengHelper(getApplicationContext());
        pushHelper = new PushHelper(getApplicationContext());
        joinQQGroup = new ClassJoinQQGroup(this);
        // Only the channel that reports the name ch4399 also starts a separate splash activity,
        // looked up by class name.
        if (channel != null && "ch4399".equals(channel.GetChannelName(""))) {
            Intent intent = null;
            try {
                intent = new Intent(this, Class.forName("com.dravinex.channel.Splash"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            startActivity(intent);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(channel!=null)
            channel.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(channel!=null)
            channel.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public void RequestPermissions() {
        if (channel != null) {
            channel.RequestPermissions();
        }
    }

    protected String GetMateData(final String key) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.getPackageManager();
        ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        // getString returns null when the key is absent, which NewChannelByClassName then turns
        // into a null channel.
        return appInfo.metaData.getString(key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        if(channel!=null)
        {
            try {
                channel.onActivityResult(requestCode,resultCode,data);
            } catch (JSONException e) {
                // onActivityResult cannot throw checked exceptions, so a JSON failure in the
                // channel is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
