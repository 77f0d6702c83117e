/*
 * Declares no members; HelloActivityTest expects HelloActivity to open it.
 */
package com.galtenor.kxqp.ui;

import android.app.Activity;

public class MainActivity extends Activity {
}
