/*
 * Static helpers that the pages call to set up their action bar and shared menu. They style and
 * title the bar, show it on each start, inflate the common menu, and answer its About item by
 * asking the activity for dialog 0.
 */
package com.TaltaLix.DC;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar and menu parts that every page shares.
 */
public final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * The theme that the manifest gives the app.
	 */
	public static int getThemeResId(Context context) {
		// Reads the theme from the application info, not from the activity's own entry.
		return context.getApplicationInfo().theme;
	}

	/**
	 * Sets both settings in one call; the background can be any drawable, such as one from
	 * ActionBarStyleProvider.
	 */
	public static void applyStyle(ActionBar actionBar, boolean homeAsUp, Drawable background) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setBackgroundDrawable(background);
	}

	/**
	 * Titles the bar with the activity's label.
	 */
	public static void applyTheme(Activity activity, ActionBar actionBar, int themeResId) {
		actionBar.setTitle(activity.getTitle());
	}

	/**
	 * Shows the bar at every start, where the page has one.
	 */
	public static void updateActionBar(ActionBar actionBar, int themeResId) {
		// A page without a bar passes null, and the call then does nothing.
		if (null != actionBar) {
			actionBar.show();
		}
	}

	public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Handles the common menu's items: About shows dialog 0. Returns false for any other item.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			// True marks the item as handled, so the activity stops looking further.
			return true;
		}
		return false;
	}
}
