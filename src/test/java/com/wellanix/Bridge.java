/*
 * Lets tests start DravinexActivity through its full Robolectric lifecycle and read ShadowLog
 * back: UnityPlayer lines come back as JSON messages, and lines under other tags are found by
 * substring.
 */
package com.wellanix;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the bridge as Android does and reads back what Unity was sent. */
public final class Bridge {
    private Bridge() {
    }

    public static DravinexActivity start() {
        return Robolectric.buildActivity(DravinexActivity.class).setup().get();
    }

    public static List<JSONObject> unityMessages() throws JSONException {
        // UnityPlayer logs object.method, a space, then the JSON, so this prefix is cut off before
        // parsing; a message sent to any other target fails the test.
        String prefix = DravinexActivity.UNITY_GAMEOBJECT_NAME + "." + DravinexActivity.UNITT_FUNCTION_NAME + " ";
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (!item.msg.startsWith(prefix)) {
                throw new AssertionError("sent to another target: " + item.msg);
            }
            messages.add(new JSONObject(item.msg.substring(prefix.length())));
        }
        // This clears the logs of every tag, so the next call sees only what was sent after this
        // one.
        ShadowLog.clear();
        return messages;
    }

    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
