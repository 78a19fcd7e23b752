/*
 * Ad listener attached by SplashRunnable; when the interstitial closes, it opens Start_Activity
 * and finishes the splash activity, so the splash is not left on the back stack.
 */
package app.ui;

import android.content.Intent;

import com.cyroro.vpn_cyroro.app_cyroro.Start_Activity;

import com.google.android.gms.ads.AdListener;

public class StartActivityCallback extends AdListener {
    public final SplashRunnable owner;

    public StartActivityCallback(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent mainIntent = new Intent(owner.activity, Start_Activity.class);
        owner.activity.startActivity(mainIntent);
        owner.activity.finish();
    }
}
