/*
 * Wraps the app's private region preferences file and writes the chosen location name under the
 * selected_location key; apply() saves it without waiting for the disk write.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class RegionPrefs {

    /**
     * Preferences for persisting the region settings in the app.
     */
    public final SharedPreferences prefs;


    public RegionPrefs(Context context) {
        prefs = context.getSharedPreferences("com.cyroro.vpn_cyroro.app_cyroro.region_pref", Context.MODE_PRIVATE);
    }



    public void setSelectedLocation(String name) {
        prefs.edit().putString("selected_location", name).apply();
    }


}
