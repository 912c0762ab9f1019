// Stand-in for the Mobile Ads SDK (not served here): an ad request and the extras it carries,
// one bundle an adapter; extras added again for the same adapter take the place of the first.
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
			networkExtras.putBundle(adapterClass.getName(), extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
