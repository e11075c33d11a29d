/*
 * Tests the object registered under the bugly key. SetUserIdentifier must hand the id to
 * CrashReport, and SendExceptionToBugly must wrap its text in a Throwable passed to
 * postCatchedException; both answer the empty string.
 */
package com.dravinex.bugly;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;

import com.tencent.bugly.crashreport.CrashReport;
import com.wellanix.Bridge;
import com.wellanix.DravinexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuglyHelperTest {
    private BuglyHelper bugly;

    @Before
    public void start() {
        Bridge.start();
        // Fetching through the bridge key ties the test to the activity's registration, not only
        // to the class.
        bugly = (BuglyHelper) DravinexActivity.GetJavaObject("bugly");
    }

    @Test
    public void setUserIdentifierSetsTheUserId() {
        assertEquals("", bugly.SetUserIdentifier("player-9"));
        assertEquals("player-9", CrashReport.getUserId());
    }

    @Test
    public void sendExceptionPostsTheDataAsAThrowable() {
        // The static mock records the call instead of running CrashReport, and it lasts only for
        // the try block.
        try (MockedStatic<CrashReport> report = mockStatic(CrashReport.class)) {
            assertEquals("", bugly.SendExceptionToBugly("NullReferenceException at Boss.Update"));
            ArgumentCaptor<Throwable> posted = ArgumentCaptor.forClass(Throwable.class);
            report.verify(() -> CrashReport.postCatchedException(posted.capture()));
            assertEquals("NullReferenceException at Boss.Update", posted.getValue().getMessage());
        }
    }
}
