package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Getui push SDK's entry point, which no registry serves. It starts the app's
 * push service and intent service; it reaches no server.
 */
public class PushManager
{
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance()
    {
        return instance;
    }

    public void initialize(Context context, Class<?> pushService)
    {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> intentService)
    {
        context.startService(new Intent(context, intentService));
    }
}
