// Stand-in for the Mobile Ads SDK (not served here): there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	private static boolean initialized;

	public static void initialize(Context context, String applicationCode) {
		initialized = true;
	}
}
