// Stand-in for the Mobile Ads SDK (not served here): the adapter that request extras are added for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
