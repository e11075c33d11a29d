package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's notification message (see GTIntentService). */
public class GTNotificationMessage
{
}
