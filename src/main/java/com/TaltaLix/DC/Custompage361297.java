/*
 * Shows one web page screen in an ActionBarSherlock activity. onCreate styles the action bar,
 * configures a WebView with its chrome, page and download handlers, then loads an asset page named
 * by the intent, restored saved state, or a default URL from resources. Lifecycle callbacks
 * forward to ActivityHooks and pause or resume the WebView and cookie syncing together. Back walks
 * page history first, and the refresh item reloads the page.
 */
package com.TaltaLix.DC;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage361297 extends SherlockActivity {
	WebView webView;
	/**
	 * Holds -1 until onCreate resolves a theme through ActionBarHelper; onStart reapplies that
	 * same value each time the screen becomes visible.
	 */
	int themeResId = -1;
	private static ActionBarStyleProvider actionBarStyler = new ActionBarStyleProvider();
	private int pendingIndex = -1;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why both progress methods check it
     * first.
     */
    private MenuItem refreshItem;
	boolean useDefaults = true;
	boolean progressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Invokes a no-argument WebView method by name, ignoring any failure.
	 */
	private void callWebViewMethod(String methodName) {
		if (webView == null) return;
		try {
			// getMethod finds only public methods; a missing name and an exception thrown inside
			// the call both end in the empty catches below.
			WebView.class.getMethod(methodName).invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
 	
	/**
	 * Shows the loading indicator on the refresh menu item.
	 */
	protected final void showRefreshProgress() {
		if (null != refreshItem) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
 
	/**
	 * Removes the loading indicator from the refresh menu item.
	 */
	protected final void hideRefreshProgress() {
		if (null != refreshItem) {
			refreshItem.setActionView(null);
		}
	}
 	
 	
	@Override
    public void onBackPressed() {
		ActivityHooks.onBackPressed(this);

		super.onBackPressed();

    }

 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage361297);
		
		if (themeResId == -1) {
			themeResId = ActionBarHelper.getThemeResId(this); 
		}
		
		ActionBar actionBar = getSupportActionBar();
		if (null != actionBar) {
			ActionBarHelper.applyStyle(actionBar, false, actionBarStyler.getStyle(this, "classic"));
			ActionBarHelper.applyTheme(this, actionBar, themeResId); 
		}	
		
        // Create new CookieSyncManager to support cookies
        CookieSyncManager.createInstance(this);		

        // The CookieSyncManager created just above must exist before onResume and onPause call
        // getInstance on it.
        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Custompage361297ChromeClient(this));
        
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);        	
        }
        
        webView.setWebViewClient(new Custompage361297WebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // With zoomEnabled true, built-in controls, zoom support, overview mode and a wide
        // viewport are all on; false turns all four off.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled); 
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
    	
        webView.setDownloadListener(new Custompage361297DownloadListener(this));
     
        // getStringExtra returns null when the extra is absent, so both null and the empty string
        // fall through to the else branch below.
        String navigationPage = "";
		Intent intent = getIntent();
		if (null != intent) {
			navigationPage = intent.getStringExtra("com.TaltaLix.DC.NAVIGATION_PAGE");
		}
		if (null != navigationPage && !navigationPage.equals("")) {
			StringBuilder sb = new StringBuilder();
			sb.append("file:///android_asset/");
			sb.append("Custompage361297");
			sb.append(navigationPage);
			
			webView.loadUrl(sb.toString());
			
		}else {
	        // A navigation extra wins over saved state; only without one is the saved history
	        // restored, and a fresh start loads the URL held in the resource string.
	        if (savedInstanceState != null) {
	            webView.restoreState(savedInstanceState);
	        } else {
				webView.loadUrl(getString(R.string.Custompage361297_webview_content));
	        }
		}
		
        ActivityHooks.attachContent(this, (LinearLayout) findViewById(R.id.contentLayout), ContentPlacement.NONE); 
        
        LaunchHelper.run(this);

	}
    
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Only id 0 is built here; any other id goes to the default, which returns null in the
        // platform Activity.
        case 0:
        	dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        
        return dialog;
    }
 
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        
        ActionBarHelper.inflateCommonMenu(inflater, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
        if (progressOnCreate) {
        	showRefreshProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
    }
	 	
	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);

		super.onDestroy();

	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to go back to; otherwise the default
        // key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
        	return true;
        }
		return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh is always reported handled, even with no WebView; other items try
		// ActionBarHelper, then the superclass, and false results only if both decline.
		boolean handled = true;
	    switch (item.getItemId()) {
	        case R.id.refresh:
	    		if (null != webView) {
	    			webView.reload();	
	    		}
	            break;
	        default:
	        	if (!ActionBarHelper.handleMenuItem(this,item)) {
	        		if (!super.onOptionsItemSelected(item)) {
	        			handled = false;
	        		}
	        	}
				break;
	    }
	    return handled;
	}
	
	@Override
	protected void onPause() {

		// Pausing runs hooks, superclass, WebView, then cookie sync; onResume runs the mirror
		// order, ending with the hooks.
		ActivityHooks.onPause(this);

		super.onPause();

		callWebViewMethod("onPause");
 

        CookieSyncManager.getInstance().stopSync();
		 
	}
	 	

	  
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
 

        CookieSyncManager.getInstance().startSync();


		ActivityHooks.onResume(this);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // The WebView history goes into the same bundle that onCreate later hands to restoreState.
        webView.saveState(outState);
	}
	 	
	 	 
	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart(this);


		// Reapplies the theme resolved in onCreate every time the activity starts.
		ActionBarHelper.updateActionBar(getSupportActionBar(), themeResId);
	}
	 	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop(this);

	}	
}
