/*
 * Drives HelloActivity under Robolectric through start-up paths chosen by shared preferences. One
 * is a splash that records itself and opens MainActivity after 1500 ms or on a tap. Another is a
 * non-cancelable dialog whose buttons either send a download service intent or finish. A third
 * opens MainActivity at once or, in half mode, GameCenterActivity. Helpers seed the preferences
 * and read the application shadow's queues of started activities and services.
 */
package com.galtenor.kxqp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelloActivityTest {

    /**
     * The application's shadow records the activities and services HelloActivity starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private ActivityController<HelloActivity> launch(Intent intent) {
        return Robolectric.buildActivity(HelloActivity.class, intent).setup();
    }

    /**
     * splash_exist 0 skips the splash, and a true dialogOff also stops the dialog. commit() writes
     * synchronously, so the values are set before launch.
     */
    private void noSplash(boolean dialogOff) {
        prefs("hello").edit().putInt("splash_exist", 0).commit();
        prefs("setting").edit().putBoolean("no_showdialog_Internet", dialogOff).commit();
    }

    private Intent opened() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Takes the first started activity, then requires the queue to be empty, so any second start
     * fails the test.
     */
    private void assertOpened(Class<?> activity) {
        assertEquals(activity.getName(), opened().getComponent().getClassName());
        assertNull(opened());
    }

    /**
     * Consumes the next started service; if none was started, the null intent makes getAction
     * throw.
     */
    private void assertDownloadSent() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("com.galtenor.kxqp.action.downloadcomp", intent.getAction());
        assertEquals("com.galtenor.kxqp", intent.getPackage());
    }

    /**
     * Looks up the view id by name at run time instead of through the app's R class.
     */
    private void click(Dialog dialog, String id) {
        dialog.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
    }

    @Test
    public void splashIsCachedAndOpensMainAfter1500ms() {
        HelloActivity activity = launch(null).get();
        // A first launch records the splash as present.
        assertEquals(1, prefs("hello").getInt("splash_exist", -1));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(opened());
        // Nothing starts until the clock passes 1500 ms, when the delayed switch fires.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertOpened(MainActivity.class);
        // Leaving the splash clears the fullscreen flag again.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnSplashOpensMainOnceAndFinishes() {
        ActivityController<HelloActivity> controller = launch(null);
        controller.get().getWindow().getDecorView().performClick();
        assertOpened(MainActivity.class);
        assertTrue(controller.get().isFinishing());
        // Destroying the activity and then letting 1500 ms pass shows that the delayed start was
        // dropped, so MainActivity opens only once.
        controller.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(opened());
    }

    @Test
    public void splashWithDialogOffSendsDownloadAtOnce() {
        // splash_exist is left unset, so the splash still shows, yet the download intent is sent
        // during launch.
        prefs("setting").edit().putBoolean("no_showdialog_Internet", true).commit();
        launch(null);
        assertDownloadSent();
        assertNull(opened());
    }

    @Test
    public void dialogOkSavesChoiceSendsDownloadAndOpensMain() {
        noSplash(false);
        HelloActivity activity = launch(null).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back cannot cancel the dialog, so only its buttons move on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(opened());
        // cb1 is ticked before OK, and OK then saves the choice as true.
        click(dialog, "cb1");
        click(dialog, "bt_ok");
        assertTrue(prefs("setting").getBoolean("no_showdialog_Internet", false));
        assertFalse(dialog.isShowing());
        assertDownloadSent();
        assertOpened(MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogExitFinishesAndOpensNothing() {
        noSplash(false);
        HelloActivity activity = launch(null).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, "bt_exit");
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(opened());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void destroyWithDialogUpDismissesIt() {
        noSplash(false);
        // Destroying the activity with no button pressed must still leave the dialog dismissed.
        launch(null).destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noSplashAndDialogOffOpensMainAtOnce() {
        noSplash(true);
        assertTrue(launch(null).get().isFinishing());
        assertOpened(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void halfModeOpensGameCenterWithType() {
        noSplash(true);
        // AllorHalf false selects half mode, where the TYPE extra from the launch intent, 7 here,
        // is passed on to GameCenterActivity.
        prefs("platform").edit().putBoolean("AllorHalf", false).commit();
        launch(new Intent().putExtra("TYPE", 7));
        Intent intent = opened();
        assertEquals("com.galtenor.kxqp.platforms.GameCenterActivity", intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("TYPE", 0));
    }
}
