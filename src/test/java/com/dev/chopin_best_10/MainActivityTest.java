/*
 * Checks the menu from its list to the piece it opens: ten rows, row 5 is Nocturnes Op. 27, and
 * tapping it starts Six6 and finishes the menu.
 */
package com.dev.chopin_best_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void choosingAPieceOpensItsScreen() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		ListView list = menu.findViewById(R.id.listView1);
		assertEquals(10, list.getCount());
		assertEquals("Nocturnes Op. 27", list.getItemAtPosition(5));
		shadowOf(list).performItemClick(5);
		assertEquals(Six6.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// The shadow SoundPool records each played resource, so this shows the tap played the blop
		// click.
		assertTrue(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.blop));
		assertTrue(menu.isFinishing());
	}
}
