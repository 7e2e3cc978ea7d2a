/*
 * Passes every download the WebView starts to whichever app handles a view intent for its URL,
 * instead of downloading it inside the app.
 */
package com.TaltaLix.DC;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download's URL to the system.
 */
class Custompage361297DownloadListener implements DownloadListener {
	private final Custompage361297 activity;

	Custompage361297DownloadListener(Custompage361297 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL goes on the intent, so the system picks an app by the URL alone; the type
		// and the length play no part.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// No app takes this download: nothing else happens.
		}
	}
}
