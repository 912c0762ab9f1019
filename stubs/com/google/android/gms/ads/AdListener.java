// Stand-in for the Mobile Ads SDK (not served here): what a screen hears of its ad.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
