/*
 * Runs when the interstitial ad started by StartClickListener closes. It shows the activity's
 * no-internet dialog if the network check fails, and otherwise opens MainActivity, reaching the
 * activity through the owning listener.
 */
package app.ui;

import android.content.Intent;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import com.google.android.gms.ads.AdListener;

public class NetworkCheckCallback extends AdListener {
    public final StartClickListener owner;

    public NetworkCheckCallback(StartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        if (!owner.activity.isNetworkAvailable(owner.activity)) {
            owner.activity.buildNoInternetDialog(owner.activity).show();
            return;
        }
        Intent mainIntent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(mainIntent);
    }
}
