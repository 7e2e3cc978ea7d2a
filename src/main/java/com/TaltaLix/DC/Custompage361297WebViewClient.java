/*
 * Decides, for each link the user follows, whether the WebView loads it or the system opens it.
 * The answer goes back through the return value.
 */
package com.TaltaLix.DC;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the WebView and hands links of any other scheme to the system.
 */
class Custompage361297WebViewClient extends WebViewClient {
	private final Custompage361297 activity;

	Custompage361297WebViewClient(Custompage361297 activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		// The match ignores case, so HTTPS stays in the WebView too. A URL with no scheme gives
		// null, which matches none of these and goes to the system.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
			// False tells the WebView to load the URL itself.
			return false;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			// No app takes this link: the page stays where it is.
		}
		// True tells the WebView the link is handled, whether or not an app was found.
		return true;
	}
}
