/*
 * Receives callbacks from the Getui push SDK as an intent service. Only two callbacks do any work:
 * a pass-through message has its payload logged as text, and a newly assigned client id is logged.
 * Every other callback is left empty.
 */
package com.melvirex.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class MyIntentService extends GTIntentService {
    public MyIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        Log.d("intentSer", "receiver payload = " + data);

        // The task and message ids are read here but not passed on anywhere.
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged at error level. It is not stored.
        Log.e("intentSer", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
