/*
 * Records the first start as a boolean in the default shared preferences.
 */
package com.TaltaLix.DC;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the About dialog the first time the app is started, and never again.
 */
public final class LaunchHelper {

	private static final String FIRST_START_DONE = "first_start_done";

	private LaunchHelper() {
	}

	public static void run(Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing key reads as false, so a fresh install shows the dialog.
		if (!prefs.getBoolean(FIRST_START_DONE, false)) {
			// The flag is committed before the dialog is shown, so it holds even if the user never
			// closes the dialog.
			prefs.edit().putBoolean(FIRST_START_DONE, true).commit();
			activity.showDialog(0);
		}
	}
}
