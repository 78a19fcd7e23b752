package app.ui;

import android.content.Intent;

import com.cyroro.vpn_cyroro.app_cyroro.SplashActivity;
import com.cyroro.vpn_cyroro.app_cyroro.Start_Activity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // isLoaded() is checked only after show() has run on the same object.
        activity.interstitialAd.show();
        // When isLoaded() is true, navigation waits for the callback and this path stops here.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new StartActivityCallback(this));
            return;
        }
        Intent mainIntent = new Intent(activity, Start_Activity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
