/*
 * Tests UmengHelper against statically mocked Umeng classes: event JSON split into an id and
 * attributes, a single DelayInit that uses PreInit's channel, the cached OAID, and TestCrash's
 * custom log.
 */
package com.dravinex.umeng;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.umeng.umcrash.UMCrash;
import com.wellanix.Bridge;
import com.wellanix.DravinexActivity;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UmengHelperTest {
    private UmengHelper umeng;

    @Before
    public void start() {
        Bridge.start();
        umeng = (UmengHelper) DravinexActivity.GetJavaObject("umeng");
    }

    @Test
    public void submitEventSendsTheRestOfTheKeysAsAttributes() throws JSONException {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            // eventID names the event and stays out of the attributes; the other keys keep their
            // JSON type, so level stays the integer 3.
            assertEquals("", umeng.SubmitEvent("{eventID:'level_up',level:3,hero:'ann'}"));
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("level", 3);
            attributes.put("hero", "ann");
            agent.verify(() -> MobclickAgent.onEventObject(any(), eq("level_up"), eq(attributes)));

            // With no key but eventID, the helper calls plain onEvent and never onEventObject.
            umeng.SubmitEvent("{eventID:'start'}");
            agent.verify(() -> MobclickAgent.onEvent(any(), eq("start")));
            agent.verify(() -> MobclickAgent.onEventObject(any(), eq("start"), any()), never());
        }
    }

    @Test(expected = JSONException.class)
    public void submitEventRejectsBadJson() throws JSONException {
        umeng.SubmitEvent("not json");
    }

    @Test
    public void delayInitRunsOnceWithThePreInitChannelAndKeepsTheOaid() {
        try (MockedStatic<UMConfigure> config = mockStatic(UMConfigure.class)) {
            // PreInit is static; the channel it takes is what DelayInit later passes to
            // UMConfigure.init.
            UmengHelper.PreInit(RuntimeEnvironment.getApplication(), "store-7");
            // Clears PreInit's output so the PushAgent log count below covers DelayInit alone.
            ShadowLog.clear();
            umeng.DelayInit("");
            // The second call must do nothing: init is verified once, and PushAgent's onAppStart,
            // the only thing that logs under its TAG, ran once.
            umeng.DelayInit("");
            config.verify(() -> UMConfigure.init(any(), eq(UmengHelper.APP_KEY), eq("store-7"),
                    eq(UMConfigure.DEVICE_TYPE_PHONE), isNull()), times(1));
            assertEquals(1, ShadowLog.getLogsForTag(PushAgent.TAG).size());

            // DelayInit asks UMConfigure for the OAID through a listener; capturing that listener
            // lets the test answer as the SDK would.
            ArgumentCaptor<OnGetOaidListener> listener = ArgumentCaptor.forClass(OnGetOaidListener.class);
            config.verify(() -> UMConfigure.getOaid(any(), listener.capture()));
            listener.getValue().onGetOaid("oaid-1");
            assertEquals("oaid-1", umeng.GetOaid(""));
            // A null OAID is kept as the empty string, replacing the earlier value.
            listener.getValue().onGetOaid(null);
            assertEquals("", umeng.GetOaid(""));
        }
    }

    @Test
    public void testCrashHandsUmCrashACustomLog() {
        // The mock records generateCustomLog instead of running UMCrash.
        try (MockedStatic<UMCrash> crash = mockStatic(UMCrash.class)) {
            assertEquals("UmengHelper", umeng.TestCrash(""));
            crash.verify(() -> UMCrash.generateCustomLog(eq("heheda"), eq("UmengException")));
        }
    }
}
