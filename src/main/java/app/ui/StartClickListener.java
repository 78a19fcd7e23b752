/*
 * Start screen button handler that first shows the interstitial ad. If an ad is loaded, navigation
 * waits for NetworkCheckCallback; otherwise the network is checked at once, showing the
 * no-internet dialog on failure or opening MainActivity on success. Start_Activity is not
 * finished, so it stays below MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;
import com.cyroro.vpn_cyroro.app_cyroro.Start_Activity;

public class StartClickListener implements View.OnClickListener {
    public final Start_Activity activity;

    public StartClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mInterstitialAd.show();
        // When isLoaded() is true, the network check moves into NetworkCheckCallback; only one of the
        // two paths runs.
        if (activity.mInterstitialAd.isLoaded()) {
            activity.mInterstitialAd
                    .setAdListener(new NetworkCheckCallback(this));
            return;
        }
        if (!activity.isNetworkAvailable(activity)) {
            activity.buildNoInternetDialog(activity).show();
            return;
        }
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);

    }
}
