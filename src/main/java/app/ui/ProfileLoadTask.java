package app.ui;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import d.a.a.a.q;

public class ProfileLoadTask implements Runnable {
    public final MainActivity activity;
    public final q.b_2 listener;

    public ProfileLoadTask(MainActivity activity, q.b_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Passes the state read from q.a to the activity, together with the listener given at
        // construction.
        activity.onVpnStateChanged(q.a(activity.getApplicationContext()), listener);
    }
}
