/*
 * Calls every bridge method once in one Robolectric test, with ShadowLog echoing Android logs to
 * standard output so each returned value appears among the logs it caused. It makes no assertions,
 * so a run shows behaviour rather than checking it.
 */
package com.wellanix;

import com.dravinex.bugly.BuglyHelper;
import com.dravinex.channellibrary.ChannelBase;
import com.dravinex.umeng.UmengHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: starts the bridge as Android does, then calls its methods the way the
 * game's C# code does, printing what each call returns and every message that Unity receives.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void show(String call, Object result) {
        System.out.println("game: " + call + " -> " + result);
    }

    @Test
    public void play() throws Exception {
        // Set before start so the activity's start-up logs are printed as well.
        ShadowLog.stream = System.out;
        DravinexActivity activity = Bridge.start();

        ChannelBase channel = (ChannelBase) DravinexActivity.GetJavaObject("channel");
        show("channel.GetChannelName", channel.GetChannelName(""));
        show("channel.GetSDKType", channel.GetSDKType(""));
        // Nothing presets a login or pay result, so MiCommplatform answers both with its default
        // failure codes.
        show("channel.Login", channel.Login(""));
        // Strict double-quoted JSON; the price 600 reaches the pay log as amount 6, by the
        // division by 100 that the channel test shows.
        show("channel.Pay", channel.Pay("{\"orderID\":\"order-1\",\"price\":600,\"productID\":\"gems_60\","
                + "\"productDescribe\":\"60 gems\",\"extra1\":\"\"}"));
        show("channel.OnBack", channel.OnBack(""));

        PermissionsRequest permissions = (PermissionsRequest) DravinexActivity.GetJavaObject("PermissionsRequest");
        show("PermissionsRequest.requestPermissions", permissions.requestPermissions(""));

        BuglyHelper bugly = (BuglyHelper) DravinexActivity.GetJavaObject("bugly");
        show("bugly.SetUserIdentifier", bugly.SetUserIdentifier("player-1"));
        show("bugly.SendExceptionToBugly", bugly.SendExceptionToBugly("example exception"));

        // PreInit comes first because DelayInit initialises Umeng with the channel PreInit was
        // given, here the Xiaomi channel name.
        UmengHelper.PreInit(activity.getApplicationContext(), channel.GetChannelName(""));
        UmengHelper umeng = (UmengHelper) DravinexActivity.GetJavaObject("umeng");
        show("umeng.DelayInit", umeng.DelayInit(""));
        show("umeng.SubmitEvent", umeng.SubmitEvent("{\"eventID\":\"level_up\",\"level\":2}"));
        show("umeng.GetOaid", umeng.GetOaid(""));

        ClassJoinQQGroup join = (ClassJoinQQGroup) DravinexActivity.GetJavaObject("ClassJoinQQGroup");
        show("ClassJoinQQGroup.joinQQGroup", join.joinQQGroup("example-group-key"));
    }
}
