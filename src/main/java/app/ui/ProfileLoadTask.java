package app.ui;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

public class ProfileLoadTask implements Runnable {
    public final MainActivity activity;
    public final VpnStatus.ConnectionStatus listener;

    public ProfileLoadTask(MainActivity activity, VpnStatus.ConnectionStatus listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Passes the state read from VpnStatus.getLastCleanLogMessage to the activity, together
        // with the listener given at construction.
        activity.onVpnStateChanged(VpnStatus.getLastCleanLogMessage(activity.getApplicationContext()), listener);
    }
}
