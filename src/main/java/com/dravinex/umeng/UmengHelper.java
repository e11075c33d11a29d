/*
 * Wraps the Umeng analytics, push and crash SDKs behind string calls. PreInit records the channel
 * and pre-initialises statically. DelayInit later does the full init with that channel, starts
 * push, and fetches the device OAID asynchronously into a static field that GetOaid returns.
 * SubmitEvent turns a JSON object into a custom analytics event.
 */
package com.dravinex.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengHelper {
	public static final String UNITY_BIND_JAVA_KEY = "umeng";
	protected static final boolean isDebug = false;
	protected static final String TAG = "UmengHelper";
	public static String APP_KEY = "YOUR_UMENG_APP_KEY";
	private static String ch = "";
	/**
	 * Empty until the OAID callback arrives, and stays empty if that callback gives null.
	 */
	private static String OAID = "";

	private Context context;
	private boolean isInit = false;

	public UmengHelper(Context context) {
		this.context = context;
	}

	/**
	 * Should run before DelayInit, which reads ch; otherwise init gets the empty default channel.
	 */
	public static void PreInit(Context context, String ch) {
		UmengHelper.ch = ch;
		UMConfigure.preInit(context, APP_KEY, ch);
	}

	/**
	 * eventID is taken out of the JSON and the other keys become event attributes, so
	 * {"eventID":"buy","level":3} sends event buy with {level=3}. With no other keys, onEvent is
	 * used without a map, and without an eventID key the id is empty.
	 */
	public String SubmitEvent(String param) throws JSONException {
		Map<String, Object> dict = new HashMap<String, Object>();
		JSONObject data = new JSONObject(param);
		Iterator<String> keys = data.keys();
		String key;
		Object value;
		String eventID = "";
		int paramCount = 0;
		while (keys.hasNext()) {
			key = keys.next();
			value = data.get(key);
			if (key.equals("eventID")) {
				eventID = value.toString();
				continue;
			}
			dict.put(key, value);
			paramCount++;
		}
		if (paramCount == 0) {
			MobclickAgent.onEvent(this.context, eventID);
		} else {
			MobclickAgent.onEventObject(this.context, eventID, dict);
		}
		return "";
	}

	public String DelayInit(String param) {
		// The guard is per instance, since isInit is an instance field.
		if (isInit)
			return "";
		UMConfigure.init(context, APP_KEY, ch, UMConfigure.DEVICE_TYPE_PHONE, null);
		isInit = true;
		PushAgent.getInstance(context).onAppStart();
		UMConfigure.getOaid(context, new OnGetOaidListener() {
			@Override
			public void onGetOaid(String oaid) {
				OAID = oaid;
				if (OAID == null)
					OAID = "";
			}
		});
		return "";
	}

	public String TestCrash(String param) {
		// Writes a custom log entry to the Umeng crash module and returns the class name as a
		// marker.
		UMCrash.generateCustomLog("heheda", "UmengException");
		return "UmengHelper";
	}

	public String GetOaid(String param) {
		return OAID;
	}

	public String TestPush(String param) {
		return "";
	}
}
