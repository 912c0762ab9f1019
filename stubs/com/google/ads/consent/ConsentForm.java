// Stand-in for the consent SDK (not served here): a plain dialog listing the options that the
// builder enabled; the one tapped is kept in ConsentInformation and told to the listener.
// Like the form it stands for, it fails to load when the device has no network.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

	private static final String[] LABELS = {"Personalized", "Non-personalized", "Ad-free"};
	private static final ConsentStatus[] STATUSES = {ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED, ConsentStatus.UNKNOWN};
	private static final int AD_FREE = 2;

	private final Context context;
	private final ConsentFormListener listener;
	private final List<Integer> options;

	private ConsentForm(Builder builder) {
		context = builder.context;
		listener = builder.listener;
		options = builder.options;
	}

	public void load() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onConsentFormError("No network to load the consent form");
			return;
		}
		listener.onConsentFormLoaded();
	}

	public void show() {
		String[] items = new String[options.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = LABELS[options.get(i)];
		}
		new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int option = options.get(which);
				dialog.dismiss();
				ConsentInformation.getInstance(context).status = STATUSES[option];
				listener.onConsentFormClosed(STATUSES[option], option == AD_FREE);
			}
		}).show();
		listener.onConsentFormOpened();
	}

	public static class Builder {

		private final Context context;
		private ConsentFormListener listener;
		private final List<Integer> options = new ArrayList<>();

		/**
		 * The privacy URL is ignored in this stub, whereas the consent SDK's form shows it as the
		 * link to the app's privacy policy.
		 */
		public Builder(Context context, URL privacyUrl) {
			this.context = context;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			options.add(0);
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			options.add(1);
			return this;
		}

		public Builder withAdFreeOption() {
			options.add(AD_FREE);
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
