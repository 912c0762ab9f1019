package com.dev.chopin_best_10;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

/** Reads the ad fields that the screens and the ad stand-ins keep to themselves. */
final class Ads {

	/**
	 * Static fields are read with of set to null.
	 */
	static Object field(Class<?> owner, Object of, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(of);
	}

	/** The AdMob extras of the interstitial that owner keeps in a static field, or null when none is loaded. */
	static Bundle loaded(Class<?> owner, String name) throws Exception {
		// Reads the stubs' private InterstitialAd.loaded and AdRequest.networkExtras, so renaming
		// those fields breaks this; null once the ad is shown.
		Object request = field(InterstitialAd.class, field(owner, null, name), "loaded");
		return request == null ? null
				: ((Bundle) field(AdRequest.class, request, "networkExtras")).getBundle(AdMobAdapter.class.getName());
	}
}
