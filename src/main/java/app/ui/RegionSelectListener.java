/*
 * Dialog button handler that dismisses the dialog, records the region name as the selected
 * location and connects with its file. Unlike RegionSaveListener, it saves nothing under
 * location_name or location_file and ignores the clicked button's id.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

public class RegionSelectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String name;
    public final String file;

    public RegionSelectListener(MainActivity activity, String name, String file) {
        this.activity = activity;
        this.name = name;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.prefs.setSelectedLocation(name);
        activity.connect(file);
        Log.d("Region",file);
    }
}
