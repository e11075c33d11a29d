/*
 * Starts MyIntentService through Robolectric and calls two of its Getui callbacks directly. It
 * then checks the intentSer log for the payload bytes as text and for the client id.
 */
package com.melvirex.getui;

import static org.junit.Assert.assertTrue;

import com.igexin.sdk.message.GTTransmitMessage;
import com.wellanix.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {

    @Test
    public void logsThePayloadAndTheClientId() {
        MyIntentService service = Robolectric.setupService(MyIntentService.class);
        // The payload is UTF-8 bytes, and the log must show them as the same JSON text.
        service.onReceiveMessageData(service, new GTTransmitMessage(
                "{\"reward\":50}".getBytes(StandardCharsets.UTF_8), "task-1", "msg-1"));
        service.onReceiveClientId(service, "cid-77");
        assertTrue(Bridge.logged("intentSer", "receiver payload = {\"reward\":50}"));
        assertTrue(Bridge.logged("intentSer", "clientid = cid-77"));
    }
}
