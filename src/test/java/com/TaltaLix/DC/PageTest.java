/*
 * Drives Custompage361296 alone for navigation, Back, About and the first start, and checks saved
 * view state on all four pages. Pages come up through start, which also idles the main looper so
 * that posted loads and dialogs have happened before the checks.
 */
package com.TaltaLix.DC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs that one page shows for all four: navigation, saved history, Back, About and the first
 * start.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	private static ActivityController<Custompage361296> start(Intent intent) {
		// The intent may carry the NAVIGATION_PAGE extra; a plain intent opens the start page.
		ActivityController<Custompage361296> controller = Robolectric.buildActivity(Custompage361296.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static String loadedUrl(Custompage361296 page) {
		return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	@Test
	public void navigationExtraOpensThatPageAndAnEmptyOneTheStartPage() {
		Intent intent = new Intent().putExtra("com.TaltaLix.DC.NAVIGATION_PAGE", "/x.html");
		assertEquals("file:///android_asset/Custompage361296/x.html", loadedUrl(start(intent).get()));

		// The same intent is reused and putExtra replaces the value; an empty path falls back to
		// index.html.
		intent.putExtra("com.TaltaLix.DC.NAVIGATION_PAGE", "");
		assertEquals("file:///android_asset/Custompage361296/index.html", loadedUrl(start(intent).get()));
	}

	/** Loads the start page and then url into the page's history, as the WebView does. */
	private static void visit(Custompage361296 page, String url) {
		// The current URL goes in first, so the history holds two entries and Back has a place to
		// return to.
		shadowOf(page.webView).pushEntryToHistory(loadedUrl(page));
		shadowOf(page.webView).pushEntryToHistory(url);
	}

	@Test
	public void historyAndViewStateAreSavedWhenThePageIsRecreated() {
		for (Class<?> page : PageClientsTest.PAGES) {
			Bundle state = new Bundle();
			// saveInstanceState only fills the bundle; this key shows that the view hierarchy,
			// WebView included, was saved.
			Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().saveInstanceState(state);
			assertTrue(page.getName(), state.containsKey("android:viewHierarchyState"));
		}

		ActivityController<Custompage361296> controller = start(new Intent());
		visit(controller.get(), "file:///android_asset/Custompage361296/second.html");

		// recreate destroys the activity and builds a new one from the saved state, so the URL and
		// the back entry can only come back through that state.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();

		WebView webView = controller.get().webView;
		assertEquals("file:///android_asset/Custompage361296/second.html", webView.getUrl());
		assertTrue(webView.canGoBack());
	}

	@Test
	public void backWalksTheHistoryThenLeavesThePage() {
		Custompage361296 page = start(new Intent()).get();
		visit(page, "file:///android_asset/Custompage361296/second.html");

		// The first Back steps back in the history and keeps the page open; the second, with no
		// history left, finishes it.
		pressBack(page);
		assertEquals("file:///android_asset/Custompage361296/index.html", page.webView.getUrl());
		assertFalse(page.isFinishing());

		pressBack(page);
		assertTrue(page.isFinishing());
	}

	private static void pressBack(Custompage361296 page) {
		// Both the down and the up event are sent, as a real key press would send them.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aboutShowsTheAboutDialogAndAnUnknownItemIsNotHandled() {
		Custompage361296 page = start(new Intent()).get();
		// Each test starts with fresh preferences, so the first start shows About. It is closed
		// first so that the next dialog found is the one the menu opens.
		ShadowDialog.getLatestDialog().dismiss();

		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(page.getString(R.string.app_name), shadowOf(about).getTitle().toString());
		assertEquals(page.getString(R.string.about_text), ((TextView) about.findViewById(android.R.id.message)).getText().toString());
		// The OK button has no listener, so its click only dismisses the dialog.
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());

		// Item id 4242 is not About, so the page must report the item as unhandled.
		assertFalse(page.onOptionsItemSelected(new ActionMenuItem(page, 0, 4242, 0, 0, "Other")));
	}

	@Test
	public void onlyTheFirstStartShowsTheDialog() {
		start(new Intent());
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		first.dismiss();

		// The preference was written on the first start, so the second start adds no dialog and
		// the latest dialog is still the dismissed one.
		start(new Intent());
		assertSame(first, ShadowDialog.getLatestDialog());
		assertFalse(first.isShowing());
	}
}
