package com.galtenor.kxqp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.galtenor.kxqp.ui.HelloActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, an example rather than a test: the host's part of starting the app.
 * Robolectric creates the application from the manifest; this starts the launcher and prints what
 * it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.galtenor.kxqp", HelloActivity.class.getName());
        Robolectric.buildActivity(HelloActivity.class, launcher).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            System.out.println("service started: " + i);
        }
        for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
            System.out.println("activity opened: " + i.getComponent().getClassName());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog showing: " + (dialog != null && dialog.isShowing()));
    }
}
