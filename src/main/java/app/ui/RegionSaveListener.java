package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.cyroro.vpn_cyroro.app_cyroro.MainActivity;

import app.storage.RegionPrefs;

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
    public void onClick(DialogInterface dialogInterface, final int i) {
        // Dismisses before saving so the dialog is gone before the connection starts.
        dialogInterface.dismiss();
        RegionPrefs regionPrefs = activity.prefs;
        // Each put is its own apply, so the three keys are written one by one, not atomically.
        regionPrefs.prefs.edit().putString("location_name", name).apply();
        regionPrefs.prefs.edit().putString("location_file", file).apply();
        // The clicked index is kept so the same row can be preselected later.
        regionPrefs.prefs.edit().putInt("position", i).apply();
        activity.prefs.setSelectedLocation(name);
        activity.connect(file);
        Log.d("region 1", file);
    }
}
