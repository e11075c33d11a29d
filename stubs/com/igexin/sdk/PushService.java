package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK's push service, which no registry serves. It holds no
 * connection to Getui's server; PushManager.initialize starts it.
 */
public class PushService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
