/*
 * Robolectric tests that drive MainActivity through its own views. setUp builds and resumes a
 * fresh activity. Each test clicks the location bar, list rows, fast-connect row or status card,
 * and may answer the Default Region prompt. It then runs the main looper so posted tunnel and ad
 * work takes effect before it reads the status text, panel visibility, colours and preferences.
 * The stored keys location_name, location_file and selected_location decide whether a pick
 * prompts, connects at once or only lists.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.wazirllc.ausvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Native graphics mode makes View.draw paint real pixels, which iconColour reads back from a
 * Bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Stopping the tunnel after destroy also cancels any connected callback still queued on
        // its static main-looper handler, so it cannot reach the next test.
        controller.pause().stop().destroy();
        activity.connector.disconnect();
    }

    /**
     * Advances the paused main looper's clock and runs every task due within that span; the
     * 10-second timeout tests depend on this.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private SharedPreferences prefs() {
        return activity.prefs.prefs;
    }

    private String status() {
        return activity.statusText.getText().toString();
    }

    private RecyclerView openList() {
        activity.findViewById(R.id.alertDialogCustomAdapterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_locations);
    }

    /**
     * Row indexes follow adapter order, and every row exists as a child because this RecyclerView
     * creates one view per item; 1 is India and 11 is Japan.
     */
    private void pick(int row) {
        openList().getChildAt(row).performClick();
    }

    /**
     * The title is checked first so the click never lands on another dialog; the idle runs what
     * the answer posts, such as the tunnel's connected state.
     */
    private void answerDefaultRegion(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Default Region", shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeDefault(String name, String file) {
        prefs().edit().putString("location_name", name).putString("location_file", file).apply();
    }

    /** The colour in the middle of the status icon, once Glide has delivered it. */
    private int iconColour() throws InterruptedException {
        // Glide decodes off the main thread and delivers through the main looper, so this polls up
        // to 500 times 10 ms, about 5 seconds of real time, idling each turn.
        for (int i = 0; i < 500 && activity.statusIcon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idleFor(1);
        ImageView icon = activity.statusIcon;
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // Samples the centre of the icon's laid-out size, e.g. pixel (24, 24) for a 48 by 48 icon.
        return bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void locationBarOpensTheTwelveFlaggedRegionsAndXHidesThem() {
        RecyclerView rows = openList();

        assertEquals(12, rows.getChildCount());
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(new Rect()));
        assertTrue(activity.findViewById(R.id.txt_fast_connect).isShown());
        View japan = rows.getChildAt(11);
        assertEquals("Japan", ((TextView) japan.findViewById(R.id.txt_name)).getText().toString());
        ImageView flag = japan.findViewById(R.id.country_flag);
        assertEquals(R.drawable.ic_japan, shadowOf(flag.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, activity.slidingPanel.getVisibility());
    }

    @Test
    public void anotherRegionAsksForTheDefaultYesStoresItAndNoDoesNot() {
        // With no default stored, picking Japan raises the Default Region prompt, and Yes stores
        // both its name and its profile file.
        pick(11);
        answerDefaultRegion(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Japan", prefs().getString("location_name", ""));
        assertTrue(prefs().getString("location_file", "").startsWith("Japan"));
        assertEquals("Connected To : Japan", status());

        // No keeps the Japan default but still connects, recording India only under
        // selected_location.
        pick(1);
        answerDefaultRegion(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Japan", prefs().getString("location_name", ""));
        assertEquals("India", prefs().getString("selected_location", ""));
        assertEquals("Connected To : India", status());
    }

    @Test
    public void theStoredDefaultConnectsAtOnceWithEachRegionsOwnProfile() {
        // A stored default equal to the picked region skips the prompt; the status first shows the
        // lower-case host from the profile's remote line, until the idle runs the posted connected
        // state.
        storeDefault("Japan", "Japan.ovpn");
        pick(11);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(status().startsWith("Connecting to japan"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected To : Japan", status());

        storeDefault("India", "India.ovpn");
        pick(1);
        assertTrue(status().startsWith("Connecting to india"));
    }

    @Test
    public void fastConnectToastsTheProfileAndStoresItsName() {
        openList();
        activity.findViewById(R.id.rel_auto).performClick();
        String file = ShadowToast.getTextOfLatestToast();
        // Fast connect picks one of these three profiles; the connected status shows the file name
        // before its first dot, e.g. norway.ovpn gives norway.
        assertTrue(file.equals("norway.ovpn") || file.equals("fast_server.ovpn") || file.equals("netherlands_fast.ovpn"));
        assertEquals(View.GONE, activity.slidingPanel.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected To : " + file.split("\\.")[0], status());
    }

    @Test
    public void statusButtonListsConnectsToTheDefaultOrDisconnects() {
        activity.statusCard.performClick();
        assertEquals(View.VISIBLE, activity.slidingPanel.getVisibility());
        assertEquals("Not Connected", status());

        // Once a default exists, the same click connects to it; a third click, made while
        // connected, disconnects and hides the panel.
        storeDefault("Japan", "Japan2.ovpn");
        activity.statusCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected To : Japan", status());

        activity.statusCard.performClick();
        assertEquals(View.GONE, activity.slidingPanel.getVisibility());
        assertEquals("Not Connected", status());
    }

    @Test
    public void statusShowsTheStateWithItsColoursIconAndAd() throws InterruptedException {
        assertEquals(0xFF2E7D32, iconColour());
        // Set first because the connected text names this region, not the profile's host.
        prefs().edit().putString("selected_location", "Japan").apply();
        InterstitialAd ad = activity.interstitialAd;

        activity.connect("Japan3.ovpn");
        assertEquals("Connecting to japan3.example.net", status());
        assertEquals(0xFF9E9E9E, ((GradientDrawable) activity.statusView.getBackground()).getColor().getDefaultColor());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected To : Japan", status());
        assertEquals(activity.getColor(R.color.blu_conect), ((ColorDrawable) activity.background.getBackground()).getColor());
        assertEquals(0xFF43A047, ((GradientDrawable) activity.statusView.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFC62828, iconColour());
        // A no-longer-loaded interstitial was shown and closed, and the field now holds a new
        // instance.
        assertFalse(ad.isLoaded());
        assertNotSame(ad, activity.interstitialAd);

        activity.connector.disconnect();
        assertEquals("Not Connected", status());
        assertEquals(activity.getColor(R.color.red_conect), ((ColorDrawable) activity.background.getBackground()).getColor());
        assertEquals(0xFFFB8C00, ((GradientDrawable) activity.statusView.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFF2E7D32, iconColour());
    }

    @Test
    public void timeoutStopsAStoredDefaultWhoseProfileIsMissing() {
        // A missing profile has no remote line, so the tunnel waits for a server; within 10
        // seconds the activity must give up on it.
        storeDefault("Japan", "Missing.ovpn");
        activity.statusCard.performClick();
        assertEquals("Waiting for server", status());

        idleFor(10);
        assertEquals("Not Connected", status());
    }

    @Test
    public void timeoutLeavesAConnectionAloneButStopsALaterStalledAttempt() {
        // A connection made in time survives the full 10 seconds, while a later stalled attempt is
        // still stopped.
        activity.connect("Japan.ovpn");
        idleFor(10);
        assertTrue(status().startsWith("Connected"));

        activity.connector.disconnect();
        activity.connect("Missing.ovpn");
        idleFor(10);
        assertEquals("Not Connected", status());
    }
}
