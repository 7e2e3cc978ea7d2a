/*
 * Turns the WebView's load progress into the page's Refresh progress view and keeps a flag on the
 * activity that says whether a load is under way.
 */
package com.TaltaLix.DC;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the progress view on the page's Refresh item while a page loads.
 */
class Custompage361297ChromeClient extends WebChromeClient {
	private final Custompage361297 activity;

	Custompage361297ChromeClient(Custompage361297 activity) {
		this.activity = activity;
	}

	/**
	 * Progress 40 shows the view; only 100 hides it.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets a menu that is made while a page loads show the progress at once.
		if (newProgress < 100) {
			activity.progressOnCreate = true;
			activity.showRefreshProgress();
		} else {
			activity.progressOnCreate = false;
			activity.hideRefreshProgress();
		}
	}
}
