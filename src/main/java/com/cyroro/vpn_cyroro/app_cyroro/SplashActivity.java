/*
 * Initializes Mobile Ads with the app id, starts loading an interstitial, and after 6 seconds runs
 * SplashRunnable with this activity. SplashRunnable can reach the loaded ad through the public
 * interstitialAd field.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import app.ui.SplashRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.wazirllc.ausvpn.R;

public class SplashActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        String appId = getString(R.string.app_id);
        MobileAds.initialize(this, appId);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_key_1st));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        // The Handler is created on the UI thread and binds to its looper, so SplashRunnable runs
        // on the main thread 6000 ms after onCreate.
        new Handler().postDelayed(new SplashRunnable(this), 6000);
    }
}
