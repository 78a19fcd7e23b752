/*
 * Collapses and then hides the sliding panel, connects to one of three profile names chosen
 * uniformly at random, and shows that name in a toast.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Random;

public class RandomServerListener implements View.OnClickListener {
    public final MainActivity activity;

    public RandomServerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        activity.slidingPanel.setVisibility(View.GONE);
        final String[] locations = new String[]{
                "norway.ovpn",
                "fast_server.ovpn",
                "netherlands_fast.ovpn"};
        // nextInt(3) gives 0, 1 or 2, and the text before the first dot becomes the stored
        // location, so "norway.ovpn" is saved as "norway" while connect receives the full name.
        int random = new Random().nextInt(locations.length);
        String selectedServer = locations[random];
        activity.prefs.setSelectedLocation(selectedServer.split("\\.")[0]);
        activity.connect(selectedServer);
        Log.d("server", selectedServer);
        Log.d("server", "Checking");
        Toast.makeText(activity, selectedServer, Toast.LENGTH_SHORT).show();
    }
}
