/*
 * Handles the main connect button: it disconnects an active tunnel, opens the location chooser
 * when no location is stored, and otherwise connects with the stored location.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

public class ConnectButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When VpnStatus.isVPNActive() reports true, the button acts as disconnect and hides the
        // panel; otherwise it connects.
        if (VpnStatus.isVPNActive()) {
            activity.slidingPanel.setVisibility(View.GONE);
            activity.connector.disconnect();
        } else {
            if (activity.hasNoLocation()) {
                activity.setupLocations();
            } else {
                // Reads the file and name that RegionSaveListener saves under location_file and
                // location_name; a missing key falls back to the empty string, and the name is
                // copied into selected_location before connecting.
                String region = activity.prefs.prefs.getString("location_file", "");
                activity.prefs.setSelectedLocation(activity.prefs.prefs.getString("location_name", ""));
                activity.connect(region);
                Log.d("Region Name", region);
            }
        }
    }
}
