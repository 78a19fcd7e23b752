// Replacement for the RateThisApp library: counts launches and asks for a rating once the app is old and used enough.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {
    static final String PREFS = "RateThisApp";
    static final String FIRST_LAUNCH = "first_launch";
    static final String LAUNCHES = "launches";
    static final String OPT_OUT = "opt_out";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Null until init, so a check before init throws here; the library instead starts from a
     * default Config.
     */
    private static Config config;

    public static void init(Config newConfig) {
        config = newConfig;
    }

    /** Keeps the first launch's time and counts this launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long age = System.currentTimeMillis() - prefs.getLong(FIRST_LAUNCH, 0);
        if (prefs.getBoolean(OPT_OUT, false) || age < config.days * DAY_MS
                || prefs.getInt(LAUNCHES, 0) < config.launches) {
            return;
        }
        // "Rate now" and "No, thanks" both stop the asking; "Later" leaves it for a later launch.
        DialogInterface.OnClickListener stop = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
            prefs.edit().putBoolean(OPT_OUT, true).apply();
        };
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate now", stop)
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", stop)
                .show();
    }

    public static class Config {
        final int days;
        final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }
}
