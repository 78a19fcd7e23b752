package app.ui;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class StatusRunnable implements Runnable {
    public final MainActivity activity;

    public StatusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs only while not connected; a connected state leaves the tunnel alone and this does
        // nothing.
        if (!activity.connected) {
            activity.connector.disconnect();
        }
    }
}
