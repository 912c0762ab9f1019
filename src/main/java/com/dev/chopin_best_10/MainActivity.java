/*
 * Menu screen: shows the titles of the string array pieces in a list, and a tap on row n plays a
 * click, starts the activity at PIECES[n] and finishes the menu. A piece screen's stop button
 * later starts a new menu.
 */
package com.dev.chopin_best_10;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends Activity {

	public SoundPool soundPool;
	public static int soundIDclick;
	ListView list;
	/**
	 * Indexed by list position, so it must hold the screens in the same order as R.array.pieces:
	 * row 5, titled Nocturnes Op. 27 in the test, opens Six6.
	 */
	private static final Class<?>[] PIECES = {One1.class, Two2.class, Three3.class, Four4.class, Five5.class,
			Six6.class, Seven7.class, Eight8.class, Nine9.class, Ten10.class};

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);

			// A one-stream pool just for the click; load() is asynchronous, so a tap before the
			// sound has loaded plays nothing.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundIDclick = soundPool.load(this, R.raw.blop, 1);

			list = findViewById(R.id.listView1);
			list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					getResources().getStringArray(R.array.pieces)));
			list.setOnItemClickListener(new OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id){
					soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
					Intent i = new Intent(getApplicationContext(), PIECES[position]);
					startActivity(i);
					finish();
				}
			});
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			soundPool.release();
		}
}
