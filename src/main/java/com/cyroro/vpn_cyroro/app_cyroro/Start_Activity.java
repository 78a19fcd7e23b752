/*
 * Runs the start screen: it may prompt for an app rating, makes the privacy policy links tappable,
 * loads a banner and starts loading an interstitial, and hands start-button taps to
 * StartClickListener. It also offers a no-internet dialog builder and a network check, both taking
 * a Context, that this activity's listeners can call.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import app.ui.NoOpDialogListener;
import app.ui.StartClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;
import com.wazirllc.ausvpn.R;

public class Start_Activity extends AppCompatActivity {
    public Button start;
    public InterstitialAd mInterstitialAd;
    public AdView adView;

      @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // show the rate dialog once the usage criteria are met
        RateThisApp.init(new RateThisApp.Config(3, 2));
        // Runs after init and before showRateDialogIfNeeded, so the current launch counts toward
        // the configured criteria before they are checked.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);

          start = (Button) findViewById(R.id.start);
          TextView privacyPolicy = (TextView) findViewById(R.id.privacy_policy);
          // LinkMovementMethod makes links inside the TextView respond to taps.
          privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

          String appId = getString(R.string.app_id);
          MobileAds.initialize(this, appId);


          adView = (AdView) findViewById(R.id.adView);
          AdRequest adRequest = new AdRequest.Builder().build();
          adView.loadAd(adRequest);

          mInterstitialAd = new InterstitialAd(this);

          mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key_2nd));

          AdRequest adRequest1 = new AdRequest.Builder().build();
          mInterstitialAd.loadAd(adRequest1);

        // The listener gets this activity and can reach mInterstitialAd and the helper methods
        // below through it.
        start.setOnClickListener(new StartClickListener(this));

    }

        /**
         * Returns the builder, not a shown dialog, so the caller must create and show it; the Ok
         * button is handled by NoOpDialogListener, which is given this activity.
         */
        public AlertDialog.Builder buildNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please enable internet Wi-Fi or data to start this. Press ok to Exit");
        builder.setPositiveButton("Ok", new NoOpDialogListener(this));
        return builder;
    }

    /**
     * Returns true only when the active network is connected or connecting and either the Wi-Fi or
     * the mobile network is connected or connecting. An active network of another type with
     * neither Wi-Fi nor mobile up returns false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // below then leaves the result false.
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting())
                    || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {

                isAvailable = true;
            }
        }
        return isAvailable;
    }

}
