package app.ui;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

/**
 * The status is fixed at construction, but the log message is read only when this runs, so it may
 * be newer than the status.
 */
public class StateUpdateTask implements Runnable {
    public final MainActivity activity;
    public final VpnStatus.ConnectionStatus status;

    public StateUpdateTask(MainActivity activity, VpnStatus.ConnectionStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        // Passes the last message from VpnStatus.getLastCleanLogMessage to the activity, together
        // with the status given at construction.
        activity.onVpnStateChanged(VpnStatus.getLastCleanLogMessage(activity.getApplicationContext()), status);
    }
}
