/*
 * Walks through the app's start under Robolectric and prints what a user would see: it launches
 * whatever activity the manifest marks as launcher, prints its name and the consent form's
 * options, and stops there unless -Dchoice names an option. With a choice it taps that option,
 * lets 7 s of main-looper time pass, then either prints the data of an intent without a component,
 * the store or web page, or builds MainActivity from the started intent and prints its numbered
 * rows.
 */
package com.dev.chopin_best_10;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on its host here, Robolectric (see README):
 * mvn -q test -Dtest=Launch [-Dchoice=Personalized|Non-personalized|Ad-free]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Every data source reads as a 1000 ms track with no preparation delay, so the shadow
		// MediaPlayer accepts the raw tracks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
		// Runs the work posted to the main looper so the consent dialog is up before it is read.
		shadowOf(getMainLooper()).idle();
		System.out.println("Screen: " + splash.getLocalClassName());
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] choices = shadowOf(form).getItems();
		System.out.println("Consent form: " + String.join(" | ", choices));
		String choice = System.getProperty("choice");
		if (choice == null) {
			return;
		}
		// The property must match a label exactly; for example Non-personalized selects item 1.
		shadowOf(form).clickOnItem(Arrays.asList(choices).indexOf(choice));
		// Seven seconds passes the 6 s splash delay that SplashTest pins down.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next.getComponent() == null) {
			System.out.println("Opens: " + next.getData());
			return;
		}
		Activity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView list = menu.findViewById(R.id.listView1);
		System.out.println("Screen: " + menu.getLocalClassName());
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + (i + 1) + ". " + list.getItemAtPosition(i));
		}
	}
}
