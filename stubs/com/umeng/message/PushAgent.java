package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's push agent. The push SDK that Maven Central serves dials fixed public IP
 * addresses when it starts, which no run here may do, so this one only logs the app start.
 */
public class PushAgent
{
    public static final String TAG = "PushAgent";
    private static final PushAgent instance = new PushAgent();

    private PushAgent()
    {
    }

    public static PushAgent getInstance(Context context)
    {
        return instance;
    }

    public void onAppStart()
    {
        // Only logs; Umeng's records the start for push statistics.
        Log.i(TAG, "app started");
    }
}
