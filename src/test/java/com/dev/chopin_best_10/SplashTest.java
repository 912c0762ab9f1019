/*
 * Tests the launcher activity Splash against the consent and ads stubs: it shows an image,
 * initializes MobileAds and asks for consent with three options. Personalized and non-personalized
 * set the static flags that Piece reads and load the advertise interstitial with matching extras,
 * rated T; 6 s later the menu starts, the ad is shown and Splash finishes. Ad-free opens the pro
 * app's store page, or its web page when no store app resolves; a form that fails to load or a
 * device outside the EEA leads to the menu without a choice.
 */
package com.dev.chopin_best_10;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private static final String STORE = "market://details?id=com.dev.chopin_best_10_pro";
	private static final String WEB = "http://play.google.com/store/apps/details?id=com.dev.chopin_best_10_pro";
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can pause the same activity that start built.
	 */
	private ActivityController<Splash> controller;

	@Before
	public void reset() {
		Splash.Personalized = 1;
		Splash.NonPersonalized = 0;
		ConsentInformation.getInstance(app).setRequestLocationInEeaOrUnknown(true);
	}

	/** Starts the launcher activity as Android does. */
	private Splash start() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
		controller = Robolectric.buildActivity(Splash.class, launcher).setup();
		return controller.get();
	}

	/**
	 * option indexes the form's items: 0 Personalized, 1 Non-personalized, 2 Ad-free.
	 */
	private Splash choose(int option) {
		Splash splash = start();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
		return splash;
	}

	private static void assertMenuAfterSplashTime(Activity splash) throws Exception {
		// Nothing after 5900 ms but the menu after 6000 ms pins the splash delay at 6 s.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertNull("the interstitial is shown", Ads.loaded(Splash.class, "advertise"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startShowsSplashAndAsksConsent() throws Exception {
		// Clears the initialized flag of MobileAds so that its value afterwards shows Splash
		// itself called initialize.
		Field initialized = MobileAds.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(null, false);
		Splash splash = start();
		ImageView art = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(art.getDrawable());
		assertTrue((Boolean) Ads.field(MobileAds.class, null, "initialized"));
		assertArrayEquals(new CharSequence[] {"Personalized", "Non-personalized", "Ad-free"},
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	@Test
	public void personalizedLoadsAnAdAndOpensTheMenu() throws Exception {
		// Starting from 0 makes the check below show that the choice set the flag.
		Splash.Personalized = 0;
		Splash splash = choose(0);
		assertEquals(1, Splash.Personalized);
		assertEquals(0, Splash.NonPersonalized);
		assertNull(Ads.loaded(Splash.class, "advertise").getString("npa"));
		assertMenuAfterSplashTime(splash);
	}

	@Test
	public void nonPersonalizedAsksForNonPersonalizedAds() throws Exception {
		Splash splash = choose(1);
		assertEquals(0, Splash.Personalized);
		assertEquals(1, Splash.NonPersonalized);
		Bundle extras = Ads.loaded(Splash.class, "advertise");
		assertEquals("1", extras.getString("npa"));
		// Splash rates its ads T, where Piece asks for G.
		assertEquals("T", extras.getString("max_ad_content_rating"));
		assertMenuAfterSplashTime(splash);
	}

	@Test
	public void adFreeOpensTheProVersionInTheStore() {
		Splash splash = choose(2);
		assertEquals(Uri.parse(STORE), shadowOf(splash).getNextStartedActivity().getData());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void adFreeOpensTheWebPageWhenNoStoreAnswers() {
		// With checkActivities on, startActivity throws ActivityNotFoundException for an intent
		// that no activity resolves; only the web URL is registered, so the market link fails and
		// Splash has to open WEB.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
		Splash splash = choose(2);
		assertEquals(Uri.parse(WEB), shadowOf(splash).getNextStartedActivity().getData());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aFormThatFailsToLoadStillOpensTheMenu() {
		// No active network makes the form's load report an error; the menu is started at once,
		// without advancing the clock.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Splash splash = start();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void outsideTheEeaTheMenuComesWithoutAChoice() throws Exception {
		ConsentInformation.getInstance(app).setRequestLocationInEeaOrUnknown(false);
		Splash splash = start();
		assertEquals("T", Ads.loaded(Splash.class, "advertise").getString("max_ad_content_rating"));
		assertMenuAfterSplashTime(splash);
	}

	@Test
	public void leavingTheSplashEarlyStartsNothing() {
		Splash splash = choose(0);
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		// Back does nothing, but pausing finishes the splash and nothing is started even 6 s
		// later.
		controller.pause();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}
}
