/*
 * Asks the package manager for every launcher activity of this package and starts each one through
 * a launcher intent. For each, it checks that the bar title equals the entry's label and that the
 * WebView loaded index.html from an asset folder named after the class. An empty result fails at
 * once, so the loop cannot pass by doing nothing.
 */
package com.TaltaLix.DC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen's part: starts each launcher entry of the manifest as the home screen would, and
 * prints each page's title and the URL that its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void eachLauncherEntryOpensItsPage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
		assertFalse("no launcher entry", entries.isEmpty());
		for (ResolveInfo entry : entries) {
			Intent start = new Intent(launcher)
					.setComponent(new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name));
			// The class named in the manifest must load and be an Activity; otherwise the cast
			// throws and the test fails.
			Class<? extends Activity> page = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
			SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(page, start).setup().get();
			// Runs the work posted to the main looper, so the first load has happened before the
			// URL is read.
			shadowOf(Looper.getMainLooper()).idle();

			String title = String.valueOf(activity.getSupportActionBar().getTitle());
			String url = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
			System.out.println(title + ": " + url);

			assertEquals(entry.loadLabel(context.getPackageManager()).toString(), title);
			String asset = page.getSimpleName() + "/index.html";
			assertEquals("file:///android_asset/" + asset, url);
			// Opening a missing asset throws, which fails the test; the stream is closed at once
			// because only its existence matters.
			activity.getAssets().open(asset).close();
		}
	}
}
