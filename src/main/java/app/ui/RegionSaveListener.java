/*
 * Dialog button handler that dismisses the dialog and stores the region's name and file as the
 * remembered choice that ConnectButtonListener reads later. It then records the name as the
 * selected location and connects with the file.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class RegionSaveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String name;
    public final String file;

    public RegionSaveListener(MainActivity activity, String name, String file) {
        this.activity = activity;
        this.name = name;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        // Each key is written through its own editor and apply(), so the three values are saved as
        // separate writes.
        activity.prefs.prefs.edit().putString("location_name", name).apply();
        activity.prefs.prefs.edit().putString("location_file", file).apply();
        // Stores the pressed button's id, which is BUTTON_POSITIVE here, as the position.
        activity.prefs.prefs.edit().putInt("position", which).apply();
        activity.prefs.setSelectedLocation(name);
        activity.connect(file);
        Log.d("region 1", file);
    }
}
