// Stand-in for the AppLovin MAX SDK's interstitial (see com.applovin.sdk.AppLovinSdk): loading reports
// a blank ad on the main thread, and showing it reports it displayed and then closed at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }

    public void showAd(Activity activity) {
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
