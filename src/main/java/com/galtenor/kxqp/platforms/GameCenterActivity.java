/*
 * Declares no members, so it runs with Activity's default behaviour.
 */
package com.galtenor.kxqp.platforms;

import android.app.Activity;

public class GameCenterActivity extends Activity {
}
