/*
 * ELHelper.init supplies the Context; getValueForKey resolves the key as a string resource name in
 * the app's package and returns its text for the current locale.
 */
package com.draviren.easylib.modules;

import android.content.Context;

/**
 * Localized texts by key: each key is the name of one of the app's string resources.
 */
public class LocaleManager {
	private static LocaleManager instance_ = null;
	private Context context;

	public static LocaleManager getInstance() {
		if(instance_ == null) {
			instance_ = new LocaleManager();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
	}

	public String getValueForKey(String key) {
		// getIdentifier returns 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		return context.getString(id);
	}
}
