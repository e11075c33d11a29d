/*
 * Checks what starting DravinexActivity sets up: a channel object chosen by the manifest's
 * ChannelClassName, each helper under its bridge key, the empty-channel-name fallback, permission
 * results sent to Unity, both Getui services, and the QQ group intent.
 */
package com.wellanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dravinex.bugly.BuglyHelper;
import com.dravinex.channel.ChannelXiaomi;
import com.dravinex.channellibrary.ChannelBase;
import com.dravinex.umeng.UmengHelper;
import com.melvirex.getui.MyIntentService;
import com.melvirex.getui.MyPushService;
import com.melvirex.getui.PushHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DravinexActivityTest {

    @Test
    public void startBuildsTheChannelFromTheManifestAndEveryHelper() {
        Bridge.start();
        ChannelBase channel = (ChannelBase) DravinexActivity.GetJavaObject("channel");
        assertTrue(channel instanceof ChannelXiaomi);
        assertEquals("xiaomi", channel.GetChannelName(""));
        assertEquals("1", channel.GetSDKType(""));
        assertTrue(DravinexActivity.GetJavaObject("bugly") instanceof BuglyHelper);
        assertTrue(DravinexActivity.GetJavaObject("PermissionsRequest") instanceof PermissionsRequest);
        assertTrue(DravinexActivity.GetJavaObject("umeng") instanceof UmengHelper);
        assertTrue(DravinexActivity.GetJavaObject("push") instanceof PushHelper);
        assertTrue(DravinexActivity.GetJavaObject("ClassJoinQQGroup") instanceof ClassJoinQQGroup);
        // A key that nothing was registered under gives null rather than throwing.
        assertNull(DravinexActivity.GetJavaObject("unknown"));
    }

    @Test
    public void emptyChannelNameOnlyWhenNoChannelClassIsNamed() throws Exception {
        Bridge.start();
        // While the manifest names a channel class, there is no empty channel name to report.
        assertNull(DravinexActivity.TryGetEmptyChannelName());

        Application app = RuntimeEnvironment.getApplication();
        // Edits the meta-data that Robolectric read from the manifest; the results below show that
        // TryGetEmptyChannelName rereads it on each call, with no restart.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("ChannelClassName", "");
        // Only an empty value yields xiaomi; once the key is removed below, the result is null
        // again.
        assertEquals("xiaomi", DravinexActivity.TryGetEmptyChannelName());

        metaData.remove("ChannelClassName");
        assertNull(DravinexActivity.TryGetEmptyChannelName());
    }

    @Test
    public void permissionResultsReachUnity() throws Exception {
        DravinexActivity activity = Bridge.start();
        // Clears start-up output so only what the calls below send is counted.
        ShadowLog.clear();

        ((PermissionsRequest) DravinexActivity.GetJavaObject("PermissionsRequest")).requestPermissions("");
        // Request codes 5080 and 1 and activity result 7 all count; the test requires only that
        // these four calls yield three messages, each with code 100.
        activity.onRequestPermissionsResult(5080, new String[0], new int[0]);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onActivityResult(7, 0, null);

        List<JSONObject> messages = Bridge.unityMessages();
        assertEquals(3, messages.size());
        for (JSONObject message : messages) {
            assertEquals(100, message.getInt("code"));
            assertEquals("PermissionsRequest", message.getString("UNITY_BIND_JAVA_KEY"));
        }
    }

    @Test
    public void startStartsThePushServices() {
        Bridge.start();
        Application app = RuntimeEnvironment.getApplication();
        // PushHelper's constructor starts the push service first and the intent service second,
        // and getNextStartedService hands them back in that order.
        assertEquals(MyPushService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MyIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void joinQQGroupOpensTheGroupPageOrSaysFalse() {
        DravinexActivity activity = Bridge.start();
        ClassJoinQQGroup join = (ClassJoinQQGroup) DravinexActivity.GetJavaObject("ClassJoinQQGroup");

        // By default Robolectric treats any started activity as resolved, so this start succeeds
        // and its intent is recorded.
        assertEquals("true", join.joinQQGroup("abc123"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The key ends the data string unchanged.
        assertTrue(intent.getDataString().endsWith("%26k%3Dabc123"));

        // From here an intent that no installed app handles throws ActivityNotFoundException,
        // which joinQQGroup turns into "false".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("false", join.joinQQGroup("abc123"));
    }
}
