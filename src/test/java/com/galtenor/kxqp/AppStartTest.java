/*
 * Checks under Robolectric that the app starts as KXQPApplication and that the ApplicationProxy
 * singleton then reports the app's package name.
 */
package com.galtenor.kxqp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galtenor.kxqp.platform.ApplicationProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // The proxy is a process-wide singleton: whichever test starts the app first attaches it.
    @Test
    public void startAttachesProxyApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KXQPApplication);
        // Runs the messages queued on the main looper, so work posted during onCreate finishes
        // before the package name is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("com.galtenor.kxqp", ApplicationProxy.getInstance().getPackageName());
    }
}
