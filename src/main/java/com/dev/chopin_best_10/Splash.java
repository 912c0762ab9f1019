/*
 * Shows a splash layout, starts the Mobile Ads SDK and collects ad consent, then after six seconds
 * opens MainActivity and shows an interstitial if one has loaded. Outside the EEA, an ad load and
 * the delayed start begin at once. A consent form is loaded and shown in every case, and its close
 * result sets the static Personalized and NonPersonalized flags, which the page activities read
 * before requesting their own ads. A personalized or non-personalized choice loads an ad and posts
 * the same delayed start, while an unknown result opens a store listing instead. onPauseDone
 * records that the activity was paused, so the delayed start and the interstitial are skipped
 * after a pause.
 */
package com.dev.chopin_best_10;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

public class Splash extends Activity {

	/**
	 * Delay in milliseconds (6000 ms is six seconds) before the start posted after the form
	 * closes. SPLASH_TIME2 is the same delay for the start posted outside the EEA.
	 */
	private static int SPLASH_TIME=6000;
	private static int SPLASH_TIME2=6000;
	private static InterstitialAd advertise;
	/**
	 * Set to 1 by onPause. The delayed runnables and displayInterstitial move on to MainActivity
	 * and the ad only while it is still 0; otherwise they just finish.
	 */
	public int onPauseDone=0;
	public boolean EURO;
	SharedPreferences sPref;
	public static ConsentForm form;
	/**
	 * The defaults (1,0) mean personalized ads until the form reports otherwise. The close handler
	 * writes the pair together, as (1,0) or (0,1).
	 */
	public static int Personalized=1, NonPersonalized=0, consentInfo;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		
		advertise = new InterstitialAd(this);
		advertise.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		
		advertise.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		    }
		});
		
		final ConsentInformation con = ConsentInformation.getInstance(this);
		// True inside the EEA and also when the location is unknown, so only a request known to be
		// outside the EEA takes the immediate path below.
		EURO  = con.isRequestLocationInEeaOrUnknown();
			if(EURO == false) {
				Bundle extras = new Bundle();                                        
		        // Rating T here, while the page activities ask for G.
		        extras.putString("max_ad_content_rating", "T");
				AdRequest adAd = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				advertise.loadAd(adAd);
				
				
				// After six seconds, if no pause happened, starts MainActivity, tries the
				// interstitial and finishes. After a pause it resets onPauseDone to 0 and only
				// finishes.
				new Handler().postDelayed(
			     new Runnable(){
				      public void run() {
					    	try{
					    	if(onPauseDone==0){
						    	Intent i = new Intent(getApplicationContext(), MainActivity.class);
							    startActivity(i);
							    displayInterstitial();
							    finish();
					    		}
					    	    else {
					    		 onPauseDone = 0;
					    		 finish();
					    			}
					    	}
					    	 catch(IllegalStateException e){
					    	        
					    	        }
					    }
					},
					SPLASH_TIME2);
			}
				
				 // The status this update reports is not used; only the form's close callback sets
				 // the consent flags.
				 con.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
			            @Override
			            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
			                // User's consent status successfully updated.
			            	if (consentStatus == ConsentStatus.PERSONALIZED) {
				            }
				            else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
				            }
				            else if (consentStatus == ConsentStatus.UNKNOWN) {
				            }
			            }

			            @Override
			            public void onFailedToUpdateConsentInfo(String errorDescription) {
			                // User's consent status failed to update.
			            
			            }
			        });
				 URL privacyUrl = null;
				try {
					
					privacyUrl = new URL("https://support.google.com/admob/answer/6128543?hl=en");

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			        // Offers personalized, non-personalized and ad-free choices, and is shown as
			        // soon as it loads, whatever EURO holds.
			        form = new ConsentForm.Builder(this, privacyUrl)
			                .withListener(new ConsentFormListener() {
			                    @Override
			                    public void onConsentFormLoaded() {
			                        // Consent form loaded successfully.
			                    	form.show();
			                    }
			                    @Override
			                    public void onConsentFormOpened(){}

			                    @Override
			                    public void onConsentFormClosed(
			                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
			                    	// Consent form was closed.
			                    	if (consentStatus == ConsentStatus.PERSONALIZED) {
			                    		// Example: choosing personalized sets the pair to (1,0),
			                    		// so Seven7 and the other pages request ads without npa.
			                    		Personalized=1;NonPersonalized=0;
			                    		Bundle extras = new Bundle();                                        
			        	                extras.putString("max_ad_content_rating", "T");
			                    		AdRequest adAd = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			                    		advertise.loadAd(adAd);
			                    		
			                    		// Same six-second start as the non-EEA path, but a paused
			                    		// activity only finishes and onPauseDone stays 1.
			                    		new Handler().postDelayed(
			    			    			     new Runnable(){
			    				    			      public void run() {
			    				    				    	try{
			    				    				    	if(onPauseDone==0){
			    						    				    	Intent i = new Intent(getApplicationContext(), MainActivity.class);
			    				    						    	startActivity(i);
			    				    						    	displayInterstitial();
			    				    						    	finish();
			    				    				    			}
			    				    					    	    else {
			    				    					    		 finish();
			    				    					    			}
			    				    					    	}
			    				    					    	 catch(IllegalStateException e){
			    				    					    	        
			    				    					    	        }
			    				    			    }
			    				    			},
			    				    			SPLASH_TIME);
			                    	
			                    	}
			                    	// A separate if, not an else-if. After PERSONALIZED this test
			                    	// fails and control reaches the else below, where the UNKNOWN
			                    	// check also fails, so nothing more runs.
			                    	if (consentStatus == ConsentStatus.NON_PERSONALIZED ) {
			                    		// npa=1 goes on this request and, through the flags, on
			                    		// each page's request too.
			                    		NonPersonalized=1;Personalized=0;
			                    		Bundle extras = new Bundle();                                        
			        	                extras.putString("max_ad_content_rating", "T");
			        	                extras.putString("npa", "1");
			                    		AdRequest adAd = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			                    		advertise.loadAd(adAd);
			                    		
			                    		new Handler().postDelayed(
		    			    			     new Runnable(){
		    				    			      public void run() {
		    				    				    	try{
		    				    				    	if(onPauseDone==0){
		    						    				    	Intent i = new Intent(getApplicationContext(), MainActivity.class);
		    				    						    	startActivity(i);
		    				    						    	displayInterstitial();
		    				    						    	finish();
		    				    				    			}
		    				    					    	    else {
		    				    					    		 finish();
		    				    					    			}
		    				    					    	}
		    				    					    	 catch(IllegalStateException e){
		    				    					    	        
		    				    					    	        }
		    				    			    }
		    				    			},
		    				    			SPLASH_TIME);	
			                    		
			                    		}
			                    	else {
			                    		// Reached for every status except NON_PERSONALIZED, but
			                    		// only UNKNOWN acts here: it opens a store listing and
			                    		// finishes without visiting MainActivity.
			                    		if (consentStatus == ConsentStatus.UNKNOWN ) {
			                    			try {
			                                    // Tries the store app's market scheme first. If no
			                                    // app handles it, the ActivityNotFoundException
			                                    // falls back to the web listing.
			                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dev.chopin_best_10_pro")));
			                                    finish();
			                                } catch (ActivityNotFoundException anfe) {
			                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dev.chopin_best_10_pro")));
			                                    finish();
			                                }
			                    			
			                    			
			                    		}
			                    		
			                    	}
			                    	
			                    	
			                    }

			                    @Override
			                    public void onConsentFormError(String errorDescription) {
			                        // Consent form error: on to the menu without a choice (outside the EEA it is on its way already).
			                    	if (EURO) {
			                    		// Skips MainActivity if the splash was paused, but
			                    		// finishes either way.
			                    		if (onPauseDone == 0) {
			                    			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			                    		}
			                    		finish();
			                    	}
			                    }

			                })
			                .withPersonalizedAdsOption()
			                .withNonPersonalizedAdsOption()
			                .withAdFreeOption()
			                .build();
			        // Loading is asynchronous; onConsentFormLoaded shows the form when it arrives.
			        form.load();
			             		
	}
	
	
	public void displayInterstitial() {
	     // Also checks onPauseDone, so no interstitial appears once the splash has been paused.
	     if (advertise.isLoaded() && onPauseDone == 0) {
	          advertise.show();
	          
	     }
	 }	
	
	@Override
	public void onBackPressed() {
		//do nothing
	}

	@Override
    protected void onPause() {
      super.onPause();
      // Never cleared here; only the non-EEA runnable sets it back to 0.
      onPauseDone = 1;
      
    }
	
	
}
