// Stand-in for the Mobile Ads SDK (not served here): an ad request and the extras it carries,
// one bundle an adapter; extras added for the same adapter are kept together.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

	private final Bundle networkExtras;

	private AdRequest(Bundle networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {

		private final Bundle networkExtras = new Bundle();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			Bundle kept = networkExtras.getBundle(adapterClass.getName());
			if (kept == null) {
				kept = new Bundle();
				networkExtras.putBundle(adapterClass.getName(), kept);
			}
			kept.putAll(extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
