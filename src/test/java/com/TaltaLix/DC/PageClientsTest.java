/*
 * Runs each page through its own clients by calling them directly from the WebView's shadow. It
 * then checks what shows in the window, what the WebView was asked to do, and which intents the
 * activity started. Every test loops over PAGES and puts the page class in its failure messages,
 * so a failure names the page that broke.
 */
package com.TaltaLix.DC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The jobs that run through each page's own ChromeClient, WebViewClient and DownloadListener, tried
 * on all four pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {

	/**
	 * Shared with PageTest, which runs its saved-state check over the same four classes.
	 */
	static final Class<?>[] PAGES = {
			Custompage361296.class, Custompage361297.class, Custompage361298.class, Custompage361299.class };

	private static SherlockActivity start(Class<?> page) {
		// setup drives the activity through create, start, resume and visible, and the idle that
		// follows runs anything posted during those steps.
		SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	/** Whether the progress view stands, shown, in the activity's window. */
	private static boolean showsProgress(View view) {
		// Searches depth first; a ProgressBar counts only if isShown, which means it and every
		// parent are visible.
		if (view instanceof ProgressBar) {
			return view.isShown();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsProgress(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileAPageLoads() {
		for (Class<?> page : PAGES) {
			SherlockActivity activity = start(page);
			View decor = activity.getWindow().getDecorView();
			WebView webView = webView(activity);
			ShadowWebView shadow = shadowOf(webView);
			assertFalse(showsProgress(decor));

			// 40 is below 100, so the client marks the page as loading and shows the progress.
			shadow.getWebChromeClient().onProgressChanged(webView, 40);
			idle();
			assertTrue(page.getSimpleName(), showsProgress(decor));
			shadow.getWebChromeClient().onProgressChanged(webView, 100);
			idle();
			assertFalse(page.getSimpleName(), showsProgress(decor));

			// The menu is rebuilt while a load runs, and the new Refresh item must show progress
			// at once from the flag the client set.
			shadow.getWebChromeClient().onProgressChanged(webView, 10);
			activity.supportInvalidateOptionsMenu();
			idle();
			assertTrue(page.getSimpleName(), showsProgress(decor));
			shadow.getWebChromeClient().onProgressChanged(webView, 100);
			idle();

			// The Refresh item is found in the decor view and clicked; it must ask the WebView to
			// reload exactly once.
			decor.findViewById(R.id.refresh).performClick();
			assertEquals(page.getSimpleName(), 1, shadow.getReloadInvocations());
		}
	}

	@Test
	public void webLinksStayInTheWebViewAndOtherLinksGoToTheSystem() {
		for (Class<?> page : PAGES) {
			SherlockActivity activity = start(page);
			WebView webView = webView(activity);
			String shown = shadowOf(webView).getLastLoadedUrl();
			// With checking off, startActivity succeeds for any intent and the intent is recorded.
			shadowOf(activity.getApplication()).checkActivities(false);

			assertFalse(page.getSimpleName(), shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
			// No intent may be started for an https link.
			assertNull(shadowOf(activity).getNextStartedActivity());

			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
			assertViewStarted(activity, "mailto:someone@example.com");

			// With checking on, an intent that no app resolves throws ActivityNotFoundException.
			// The client must catch it, still return true and leave the shown page unchanged.
			shadowOf(activity.getApplication()).checkActivities(true);
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
			assertEquals(shown, shadowOf(webView).getLastLoadedUrl());
		}
	}

	@Test
	public void downloadsGoToTheSystem() {
		for (Class<?> page : PAGES) {
			SherlockActivity activity = start(page);
			WebView webView = webView(activity);
			shadowOf(activity.getApplication()).checkActivities(false);

			// Arguments other than the URL are filler, since the listener reads only the URL.
			shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent", "", "application/zip", 10);
			assertViewStarted(activity, "https://example.com/file.zip");

			shadowOf(activity.getApplication()).checkActivities(true);
			// With checking on, this call throws unless the listener catches the failure, so
			// reaching the end of the loop is the check.
			shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent", "", "application/zip", 10);
		}
	}

	/**
	 * Takes the next recorded intent, so each call uses up one. If no intent was recorded, reading
	 * its action throws.
	 */
	private static void assertViewStarted(Activity activity, String url) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(url), started.getData());
	}
}
