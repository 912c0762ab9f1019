// Stand-in for the consent SDK (not served here): one for the app; it keeps the status chosen
// on the form. It cannot tell where the device is, so the location is unknown unless a test says.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

	private static ConsentInformation instance;
	private boolean inEeaOrUnknown = true;
	ConsentStatus status = ConsentStatus.UNKNOWN;

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return inEeaOrUnknown;
	}

	/** For tests only. */
	public void setRequestLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
		this.inEeaOrUnknown = inEeaOrUnknown;
	}

	/**
	 * Answers at once; the real SDK asks its server.
	 */
	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onConsentInfoUpdated(status);
	}
}
