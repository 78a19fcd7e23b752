/*
 * Dialog button listener that does nothing on click; the constructor ignores the activity it is
 * given.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyroro.vpn_cyroro.app_cyroro.Start_Activity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(Start_Activity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
