package com.dev.chopin_best_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PieceTest {

	@Before
	public void setUp() {
		// the host's media framework: what Android would read from the sound file
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Splash.Personalized = 1;
		Splash.NonPersonalized = 0;
	}

	private static MediaPlayer music(Activity piece) throws Exception {
		return (MediaPlayer) piece.getClass().getField("mp").get(piece);
	}

	/** Taps a control of a new screen of the piece; gives the screen that it opens. */
	private static String tap(Class<? extends Activity> piece, int control) throws Exception {
		Activity screen = Robolectric.setupActivity(piece);
		screen.findViewById(control).performClick();
		assertNull("the music stops", music(screen));
		assertTrue(screen.isFinishing());
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aPieceScreenPlaysItsOwnMusicAndClicks() {
		assertEquals(R.raw.ch6nocturnes_op_27, shadowOf(Robolectric.setupActivity(Six6.class).mp).getSourceResId());
		One1 one = Robolectric.setupActivity(One1.class);
		assertEquals(R.raw.ch1ballade_op_23, shadowOf(one.mp).getSourceResId());
		assertTrue(one.mp.isPlaying());
		for (int control : new int[] {R.id.imageViewLeft, R.id.imageViewStop1, R.id.imageViewRight}) {
			assertNotNull(((ImageView) one.findViewById(control)).getDrawable());
		}
		one.findViewById(R.id.imageViewLeft).performClick();
		assertTrue(shadowOf(Piece.soundPool).wasResourcePlayed(R.raw.blop));
	}

	@Test
	public void rightAndLeftOpenTheNeighbours() throws Exception {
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
		assertEquals(MainActivity.class.getName(), tap(Five5.class, R.id.imageViewStop1));
		assertNull("the interstitial is shown", Ads.loaded(Piece.class, "interAd"));
	}

	@Test
	public void theAdFollowsTheConsentChoice() throws Exception {
		Robolectric.setupActivity(Eight8.class);
		Bundle personalized = Ads.loaded(Piece.class, "interAd");
		assertEquals("G", personalized.getString("max_ad_content_rating"));
		assertNull(personalized.getString("npa"));
		Splash.Personalized = 0;
		Splash.NonPersonalized = 1;
		Robolectric.setupActivity(Eight8.class);
		Bundle nonPersonalized = Ads.loaded(Piece.class, "interAd");
		assertEquals("G", nonPersonalized.getString("max_ad_content_rating"));
		assertEquals("1", nonPersonalized.getString("npa"));
	}
}
