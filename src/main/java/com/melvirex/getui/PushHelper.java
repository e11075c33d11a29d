/*
 * All work happens in the constructor, which registers MyPushService before MyIntentService;
 * DravinexActivityTest expects the services to start in that order.
 */
package com.melvirex.getui;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * Starts the Getui push SDK with the project's push service and intent service.
 */
public class PushHelper {
    public PushHelper(Context context) {
        PushManager.getInstance().initialize(context, MyPushService.class);
        PushManager.getInstance().registerPushIntentService(context, MyIntentService.class);
    }
}
