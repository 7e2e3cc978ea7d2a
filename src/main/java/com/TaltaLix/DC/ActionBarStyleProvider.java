/*
 * Looks up a drawable by name at run time, so a new style needs only a new drawable resource.
 */
package com.TaltaLix.DC;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Gives the action bar background of a named style: the drawable resource actionbar_&lt;name&gt;.
 */
public class ActionBarStyleProvider {

	public Drawable getStyle(Context context, String name) {
		// A name with no such drawable gives id 0, and getDrawable then throws.
		int resId = context.getResources().getIdentifier("actionbar_" + name, "drawable", context.getPackageName());
		return context.getResources().getDrawable(resId);
	}
}
