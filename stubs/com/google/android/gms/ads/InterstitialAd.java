// Stand-in for the Mobile Ads SDK (not served here): a request loads the ad at once;
// show() uses it up and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private AdRequest loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the SDK keeps the unit id.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = request;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded != null;
	}

	public void show() {
		loaded = null;
	}
}
