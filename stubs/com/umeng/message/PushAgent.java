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
    private static PushAgent instance;

    private PushAgent()
    {
    }

    public static synchronized PushAgent getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart()
    {
        Log.i(TAG, "app started");
    }
}
