package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's UnityPlayer, which no registry serves. It rebuilds nothing of
 * the engine: each message the bridge sends to the game is logged, so a run shows it and a test
 * reads it back.
 */
public class UnityPlayer
{
    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String objectName, String methodName, String message)
    {
        // Only logs; Unity's engine calls the GameObject's method.
        Log.i(TAG, objectName + "." + methodName + " " + message);
    }
}
