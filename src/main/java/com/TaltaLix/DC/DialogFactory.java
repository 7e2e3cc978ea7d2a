/*
 * Builds the About alert from string resources. The OK button has no listener, so a tap only
 * closes the dialog.
 */
package com.TaltaLix.DC;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes the pages' dialog 0: About.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog createDialog(Activity activity) {
		// Returns the dialog unshown; the caller shows it.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
