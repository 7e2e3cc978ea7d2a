/*
 * Empty static hooks, one for each lifecycle step and one for Back; each returns at once without
 * touching the activity.
 */
package com.TaltaLix.DC;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks of the pages. This app attaches no extra content (every page passes
 * ContentPlacement.NONE), so the hooks have nothing to do.
 */
public final class ActivityHooks {

	private ActivityHooks() {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}

	/**
	 * Receives the layout and the placement but adds nothing to the layout for any placement.
	 */
	public static void attachContent(Activity activity, LinearLayout layout, ContentPlacement placement) {
	}
}
