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
        // a_5.b() is checked only after a_5.c() has run on the same object.
        activity.interstitialAd.a_5.c();
        // When b() is true, navigation waits for the callback and this path stops here.
        if (activity.interstitialAd.a_5.b()) {
            activity.interstitialAd.a(new StartActivityCallback(this));
            return;
        }
        Intent mainIntent = new Intent(activity, Start_Activity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
