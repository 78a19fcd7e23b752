/*
 * Robolectric tests for Start_Activity's launch-time rating prompt, its start button and its
 * network check. Within one test, the RateThisApp preferences persist across launch() calls, so
 * the launch count and first-launch time build up. moveFirstLaunchBack ages that time to simulate
 * passing days. clickLatestDialog answers the newest alert and idles the looper. availableWith
 * sets which networks the ConnectivityManager shadow reports before calling the activity's
 * isNetworkAvailable.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Start_ActivityTest {

    private static Start_Activity launch() {
        return Robolectric.setupActivity(Start_Activity.class);
    }

    /**
     * Moves first_launch earlier by whole days, e.g. 3 days is 259,200,000 ms; with no stored
     * value it starts from 0.
     */
    private static void moveFirstLaunchBack(int days) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
        prefs.edit().putLong("first_launch", prefs.getLong("first_launch", 0) - days * 86400000L).apply();
    }

    private static void clickLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The network is always marked available; only the connected flag and its detailed state
     * differ.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    /** Only the network of the given type (none for -1) is connected, and it is the active one. */
    private static boolean availableWith(Start_Activity activity, int type) {
        ShadowConnectivityManager manager = shadowOf(activity.getSystemService(ConnectivityManager.class));
        manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        if (type >= 0) {
            manager.setNetworkInfo(type, network(type, true));
        }
        // No type leaves no active network at all, which isNetworkAvailable must report as
        // offline.
        manager.setActiveNetworkInfo(type >= 0 ? network(type, true) : null);
        return activity.isNetworkAvailable(activity);
    }

    @Test
    public void rateDialogShowsOnceThreeDaysAndTwoLaunchesHavePassed() {
        // The first launch records the first-launch time. Moved back 2 days, the next launch is
        // still too young, and one more day makes the third launch ask.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        moveFirstLaunchBack(2);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        moveFirstLaunchBack(1);
        launch();
        assertEquals("Rate this app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void laterAsksAgainAndNoThanksStopsTheAsking() {
        launch();
        moveFirstLaunchBack(3);
        launch();
        // Later has no listener, so nothing is stored and the next launch asks again, the second
        // dialog shown. No, thanks stores the opt-out, so the count stays at 2.
        clickLatestDialog(DialogInterface.BUTTON_NEUTRAL);
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startOpensTheMainScreenOnceTheAdHasClosed() {
        Start_Activity activity = launch();
        // The click starts nothing by itself; MainActivity starts only after idle() runs the
        // interstitial's posted close.
        activity.start.performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutANetworkShowsNoInternetAndOkClosesIt() {
        Start_Activity activity = launch();
        // With no network, the click shows the No Internet Connection dialog instead, and OK only
        // closes it.
        availableWith(activity, -1);
        activity.start.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle());
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyAConnectedWifiOrMobileNetworkCounts() {
        Start_Activity activity = launch();
        assertTrue(availableWith(activity, ConnectivityManager.TYPE_WIFI));
        assertTrue(availableWith(activity, ConnectivityManager.TYPE_MOBILE));
        // Ethernet counts as unavailable even when it is the connected, active network.
        assertFalse(availableWith(activity, ConnectivityManager.TYPE_ETHERNET));
        assertFalse(availableWith(activity, -1));
    }
}
