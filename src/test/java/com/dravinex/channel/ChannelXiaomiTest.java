/*
 * Drives ChannelXiaomi through MiCommplatform and checks the JSON each call sends to Unity.
 * Results are preset with MiCommplatform's setNext methods, and each preset lasts for one call.
 */
package com.dravinex.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellanix.Bridge;
import com.wellanix.DravinexActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelXiaomiTest {
    private static final String ORDER =
            "{orderID:'o-1',price:1999,productID:'gem',productDescribe:'100 gems',extra1:''}";
    private ChannelXiaomi channel;

    @Before
    public void start() {
        Bridge.start();
        channel = (ChannelXiaomi) DravinexActivity.GetJavaObject("channel");
        ShadowLog.clear();
    }

    /**
     * Reads and clears the Unity messages, failing unless exactly one was sent, and sent to the
     * channel key.
     */
    private JSONObject onlyMessage() throws JSONException {
        List<JSONObject> messages = Bridge.unityMessages();
        assertEquals(1, messages.size());
        assertEquals("channel", messages.get(0).getString("UNITY_BIND_JAVA_KEY"));
        return messages.get(0);
    }

    @Test
    public void loginResultsReachUnity() throws JSONException {
        MiCommplatform.setNextLoginResult(0, new MiAccountInfo(4200L, "session-token"));
        channel.Login("");
        JSONObject success = onlyMessage();
        assertEquals(0, success.getInt("code"));
        assertEquals("4200", success.getString("uid"));
        assertEquals("session-token", success.getString("token"));
        assertEquals("xiaomi", success.getString("channelName"));

        // The first login used up the preset, so this login runs unset and must give code 2; the
        // -12 failure below gives 1.
        channel.Login("");
        assertEquals(2, onlyMessage().getInt("code"));

        MiCommplatform.setNextLoginResult(-12, null);
        channel.Login("");
        assertEquals(1, onlyMessage().getInt("code"));
    }

    @Test
    public void initSdkLogsInOnceInitialized() throws JSONException {
        // Only the second initSdk logs in, and with nothing preset that login gives code 2.
        channel.initSdk();
        assertTrue(Bridge.unityMessages().isEmpty());
        channel.initSdk();
        assertEquals(2, onlyMessage().getInt("code"));
    }

    @Test
    public void payResultsReachUnity() throws JSONException {
        channel.Pay(ORDER);
        // MiCommplatform logs the MiBuyInfo built from ORDER: price 1999 shows as amount 19 (1999
        // / 100, with the rest dropped), and productDescribe shows as the user info.
        assertTrue(Bridge.logged(MiCommplatform.TAG, "order=o-1 amount=19 userInfo=100 gems"));
        // With no pay code preset the answer is PAY_FAILED, -1, which reaches Unity as 11; 0 gives
        // 10 and -18004 gives 12.
        assertEquals(11, onlyMessage().getInt("code"));
        MiCommplatform.setNextPayCode(0);
        channel.Pay(ORDER);
        assertEquals(10, onlyMessage().getInt("code"));
        MiCommplatform.setNextPayCode(-18004);
        channel.Pay(ORDER);
        assertEquals(12, onlyMessage().getInt("code"));
    }

    @Test
    public void payWithAMissingKeyThrowsAndOpensNoPay() {
        try {
            // This order lacks productID, productDescribe and extra1, so Pay must throw before
            // MiCommplatform logs it.
            channel.Pay("{orderID:'o-2',price:1999}");
            fail();
        } catch (JSONException expected) {
        }
        assertFalse(Bridge.logged(MiCommplatform.TAG, "o-2"));
    }

    @Test
    public void backShowsTheExitDialogAndLogsTheCode() {
        assertEquals("", channel.OnBack(""));
        // MiCommplatform calls onExit at once with EXIT_CODE, and the channel logs that code under
        // the tag errorCode===.
        assertTrue(Bridge.logged("errorCode===", String.valueOf(MiCommplatform.EXIT_CODE)));
    }
}
