/*
 * Click listener that hides the activity's sliding panel with GONE, which also takes the panel out
 * of the layout.
 */
package app.ui;

import android.view.View;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class HidePanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public HidePanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.slidingPanel.setVisibility(View.GONE);
    }
}
