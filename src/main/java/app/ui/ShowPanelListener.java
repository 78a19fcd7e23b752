/*
 * Click listener that hands off to the activity's setupLocations, the same call
 * ConnectButtonListener makes when no location is stored.
 */
package app.ui;

import android.view.View;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class ShowPanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setupLocations();
    }
}
