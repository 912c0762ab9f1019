/*
 * Checks the piece screens under Robolectric on One1, Six6, Seven7 and Ten10: each loops its own
 * raw track, pauses, resumes and releases it with the activity, and each control stops the music,
 * finishes the screen and starts a neighbour or the menu. Ads are read through Ads.loaded, which
 * gives the extras of a loaded interstitial or null once it is shown; with the InterstitialAd stub
 * a request counts as loaded at once and show() clears it.
 */
package com.dev.chopin_best_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PieceTest {

	/** Piece's screens and the three given ones, each with its own code. */
	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(One1.class, Six6.class, Seven7.class, Ten10.class);
	/**
	 * Parallel to SCREENS: MUSIC[i] is the track that SCREENS.get(i) must play.
	 */
	private static final int[] MUSIC = {R.raw.ch1ballade_op_23, R.raw.ch6nocturnes_op_27, R.raw.ch7nocturnes_op_9, R.raw.ch10trois_nouvelles_etudes};

	@Before
	public void setUp() {
		// the host's media framework: what Android would read from the sound file
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The consent flags are static and one test changes them, so each test starts from
		// personalized, for which Piece loads an ad.
		Splash.Personalized = 1;
		Splash.NonPersonalized = 0;
	}

	/**
	 * getField also finds inherited public fields, so Piece's mp is found from any subclass.
	 */
	private static MediaPlayer music(Activity piece) throws Exception {
		return (MediaPlayer) piece.getClass().getField("mp").get(piece);
	}

	/** Taps a control of a new screen of the piece; gives the screen that it opens. */
	private static String tap(Class<? extends Activity> piece, int control) throws Exception {
		Activity screen = Robolectric.setupActivity(piece);
		screen.findViewById(control).performClick();
		// releaseMusic sets mp to null, so null shows the control stopped and released the music.
		assertNull("the music stops", music(screen));
		assertTrue(screen.isFinishing());
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aPieceScreenPlaysItsOwnMusicOverAndOverAndClicks() throws Exception {
		for (int i = 0; i < SCREENS.size(); i++) {
			MediaPlayer mp = music(Robolectric.setupActivity(SCREENS.get(i)));
			assertEquals(Uri.parse("android.resource://com.dev.chopin_best_10/" + MUSIC[i]), shadowOf(mp).getSourceUri());
			assertTrue(mp.isPlaying());
			assertTrue(mp.isLooping());
		}
		One1 one = Robolectric.setupActivity(One1.class);
		for (int control : new int[] {R.id.imageViewLeft, R.id.imageViewStop1, R.id.imageViewRight}) {
			assertNotNull(((ImageView) one.findViewById(control)).getDrawable());
		}
		one.findViewById(R.id.imageViewLeft).performClick();
		assertTrue(shadowOf(one.soundPool).wasResourcePlayed(R.raw.blop));
	}

	@Test
	public void theMusicPausesWithTheScreenAndIsReleasedWithIt() throws Exception {
		for (Class<? extends Activity> piece : SCREENS) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(piece).setup();
			MediaPlayer mp = music(controller.get());
			controller.pause();
			assertFalse(mp.isPlaying());
			controller.resume();
			assertTrue(mp.isPlaying());
			// Pausing before stop and destroy follows Android's order; the release in onDestroy
			// moves the player to END.
			controller.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
		}
	}

	@Test
	public void rightAndLeftOpenTheNeighbours() throws Exception {
		// One1's right arrow wraps to Ten10, and Ten10's left arrow wraps back to One1.
		assertEquals(Ten10.class.getName(), tap(One1.class, R.id.imageViewRight));
		assertEquals(Two2.class.getName(), tap(One1.class, R.id.imageViewLeft));
		assertEquals(One1.class.getName(), tap(Ten10.class, R.id.imageViewLeft));
		assertEquals(Five5.class.getName(), tap(Six6.class, R.id.imageViewRight));
		assertEquals(Six6.class.getName(), tap(Five5.class, R.id.imageViewLeft));
	}

	@Test
	public void stopGoesBackToTheMenuAndShowsTheAd() throws Exception {
		Five5 five = Robolectric.setupActivity(Five5.class);
		assertNotNull(Ads.loaded(Piece.class, "interAd"));
		five.onBackPressed();
		assertFalse(five.isFinishing());
		// tap builds a new Five5 whose onCreate replaces the static interAd; its stop button shows
		// that ad, which leaves nothing loaded.
		assertEquals(MainActivity.class.getName(), tap(Five5.class, R.id.imageViewStop1));
		assertNull("the interstitial is shown", Ads.loaded(Piece.class, "interAd"));
		// Each screen's stop is tapped twice; the second tap finds mp already null and the ad
		// already shown, and must not throw.
		for (Class<? extends Activity> piece : SCREENS) {
			Activity screen = Robolectric.setupActivity(piece);
			screen.findViewById(R.id.imageViewStop1).performClick();
			screen.findViewById(R.id.imageViewStop1).performClick(); // a quick second tap
		}
	}

	@Test
	public void theAdFollowsTheConsentChoice() throws Exception {
		Robolectric.setupActivity(Eight8.class);
		Bundle personalized = Ads.loaded(Piece.class, "interAd");
		assertEquals("G", personalized.getString("max_ad_content_rating"));
		assertNull(personalized.getString("npa"));
		// The flags are static, so every screen created after this asks for non-personalized ads.
		Splash.Personalized = 0;
		Splash.NonPersonalized = 1;
		for (Class<? extends Activity> piece : SCREENS) {
			Robolectric.setupActivity(piece);
			// One1's ad is kept in Piece's static interAd; for Six6, Seven7 and Ten10 the field
			// named interAd is read from their own class.
			Bundle nonPersonalized = Ads.loaded(piece == One1.class ? Piece.class : piece, "interAd");
			assertEquals("G", nonPersonalized.getString("max_ad_content_rating"));
			assertEquals("1", nonPersonalized.getString("npa"));
		}
	}
}
