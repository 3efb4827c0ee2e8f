/*
 * Captures List<Navigation> as a Gson TypeToken subclass, so its getType() lets Gson build a typed
 * list of Navigation objects.
 */
package com.dordevio.activity;

import com.google.gson.reflect.TypeToken;
import com.dordevio.type.Navigation;

import java.util.List;

class NavigationListTypeToken extends TypeToken<List<Navigation>> {

	NavigationListTypeToken(NavigationActivity navigationactivity) {
		super();
		activity = navigationactivity;
	}

	final NavigationActivity activity;
}
