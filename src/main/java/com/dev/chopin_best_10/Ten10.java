/*
 * Plays one looping piece full-screen, with stop, right and left image buttons. Stop goes to
 * MainActivity and shows an interstitial when one has loaded. Right starts Nine9, and left starts
 * One1 rather than a higher-numbered page. Each button plays a click, stops the track through
 * releaseMusic, starts its target and finishes this activity. The interstitial request reads the
 * consent flags stored statically in Splash, and lifecycle callbacks pause, resume and finally
 * release the player and the click pool.
 */
package com.dev.chopin_best_10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Ten10 extends Activity {

	
	public static SoundPool soundPool;
	public static int soundIDclick;
	ImageView ivRight, ivLeft, stop;
	/**
	 * Null before onCreate builds it and after it is released; the lifecycle callbacks and
	 * releaseMusic guard against null.
	 */
	public MediaPlayer mp = null;
	public AudioManager audio;
	/**
	 * Static because displayInterstitial is static and needs the ad built in onCreate.
	 */
	private static InterstitialAd interAd;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Must come before setContentView; requesting a window feature after content is added
			// throws.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_ten10);
			
			interAd = new InterstitialAd(this);
			interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");				
			// Splash stores either (1,0) or (0,1), picking one branch. Non-personalized requests
			// carry npa=1, and both limit content to rating G. No ad is requested for any other
			// pair.
			if (Splash.Personalized ==1  && Splash.NonPersonalized ==0){	
	            Bundle extras = new Bundle();                                        
	            extras.putString("max_ad_content_rating", "G");
	            AdRequest adAd = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				interAd.loadAd(adAd);
			}else if(Splash.NonPersonalized==1 && Splash.Personalized ==0) {
	           Bundle extras = new Bundle();
	           extras.putString("npa", "1");
	           extras.putString("max_ad_content_rating", "G");
	           AdRequest adAd = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			   interAd.loadAd(adAd);
	        }
			
			 interAd.setAdListener(new AdListener() {
				    @Override
				    public void onAdLoaded() {
				    }
				});
			
			// A single stream, so a second click cuts off the first if it is still playing.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundIDclick = soundPool.load(this, R.raw.blop, 1);
			
			stop = findViewById(R.id.imageViewStop1);
			audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			
			stop.setOnClickListener(new OnClickListener(){
		@Override
				public void onClick(View v){
					// Click at 0.3 left and right volume, priority 0, played once at normal speed.
					soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
					releaseMusic();
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
				    startActivity(i);
				    // Does nothing unless the ad requested in onCreate has finished loading.
				    displayInterstitial();	
				    finish();
				    
					}
			});	
			
			ivRight = findViewById(R.id.imageViewRight);
			ivLeft = findViewById(R.id.imageViewLeft);
				ivRight.setOnClickListener(new OnClickListener(){
	@Override
					public void onClick(View v){
						soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
						releaseMusic();
				 		Intent i = new Intent(getApplicationContext(), Nine9.class);
						startActivity(i);
						// Blocks a repeat tap from opening Nine9 twice while finish is pending.
						ivRight.setEnabled(false);
						finish();
						
							}
				});
				ivLeft.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v){
						soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1.0f);
						releaseMusic();
						Intent i = new Intent(getApplicationContext(), One1.class);
						startActivity(i);
						// Same guard as the right button, here against starting One1 twice.
						ivLeft.setEnabled(false);
						finish();
						
					}
				});
			
			 mp=new MediaPlayer(); 
		        mp.setAudioStreamType(AudioManager.STREAM_MUSIC); 
		        mp.setLooping(true);

		        try { 
		        mp.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ch10trois_nouvelles_etudes));
		        // Synchronous prepare; an exception is only printed, and start is still called
		        // afterwards.
		        mp.prepare();
		        } 
		        catch (IllegalArgumentException e) {
		        e.printStackTrace(); 
		        } 
		        catch (SecurityException e) { 
		        e.printStackTrace(); 
		        } 
		        catch (IllegalStateException e) { 
		        e.printStackTrace(); 
		        } 
		        catch (IOException e) {
		        e.printStackTrace(); 
		        } 
		        mp.start();
		       
	
			
		}
		 /**
		  * Tears the player down only while it is playing and sets mp to null; a paused player
		  * waits for onDestroy. An IllegalStateException is caught and ignored.
		  */
		 public void releaseMusic(){
		        try{
		        if(mp != null && mp.isPlaying()){ 
		        mp.stop(); 
		        mp.reset(); 
		        mp.release(); 
		        mp = null; 
		        }}
		        catch(IllegalStateException e){
		        
		        }
		    }
		 
		 @Override
			public void onBackPressed() {
				//do nothing
			}	
		 
		 @Override
		 protected void onPause() {
			 super.onPause();
			 if (mp != null) {
				 mp.pause();
			 }
		 }
		 
		 @Override
		 protected void onResume() {
			 super.onResume();
			 if (mp != null) {
				 mp.start();
			 }
		 }
		 
		 @Override
		 protected void onDestroy() {
			 super.onDestroy();
			 if (mp != null) {
				 mp.release();
				 mp = null;
			 }
			 soundPool.release();
		 }
		 
		 public static void displayInterstitial() {
		     // False until the request from onCreate completes, and it stays false when no request
		     // was made.
		     if (interAd.isLoaded()) {
		        interAd.show();
		     }
		 }
		
	
	
}
