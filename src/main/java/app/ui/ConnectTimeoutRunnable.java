/*
 * Disconnects through the activity's connector if the activity's connected flag is still false
 * when this runnable runs; otherwise it does nothing.
 */
package app.ui;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class ConnectTimeoutRunnable implements Runnable {
    public final MainActivity activity;

    public ConnectTimeoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.connected) {
            activity.connector.disconnect();
        }
    }
}
