/*
 * Runs the main VPN screen: a status card, a region bar that opens a sliding panel of regions, and
 * banner and interstitial ads. Each region carries three config file names; picking a region
 * chooses one file at random and either connects at once, when it matches the saved region name,
 * or first asks in a dialog whether to make it the default. Connecting arms a 10-second timeout
 * runnable on the handler before handing the file to the connector. VPN state callbacks are
 * received only between onResume and onPause and are moved onto the UI thread. The interstitial is
 * shown and then replaced on each connected or disconnected state.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.ConnectButtonListener;
import app.ui.ConnectTimeoutRunnable;
import app.ui.HidePanelListener;
import app.ui.RandomServerListener;
import app.ui.RegionSaveListener;
import app.ui.RegionSelectListener;
import app.ui.ShowPanelListener;
import app.ui.StateUpdateTask;
import com.app.vpn.ui.connection.VpnConnector;
import app.ui.region.RegionAdapter;
import app.ui.region.RegionItem;
import app.storage.AssetReader;
import app.storage.RegionPrefs;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wazirllc.ausvpn.R;

import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements VpnStatus.StateListener, RegionAdapter.OnRegionClickListener {

    /**
     * Created while the activity is constructed on the main thread, so it binds to the main looper
     * and timeoutRunnable runs on the UI thread.
     */
    public Handler handler = new Handler();
    public AssetReader assetReader;
    public AlertDialog dialog;
    public AlertDialog alertDialog;
    public AdView adView;
    public VpnConnector connector;
    public RegionAdapter locationAdapter;
    public RegionPrefs prefs;
    public ImageView statusIcon;
    public CardView statusCard;
    public TextView statusText;
    public View statusView;
    /**
     * Becomes true on LEVEL_CONNECTED and false on LEVEL_NOTCONNECTED; any other state leaves it
     * unchanged.
     */
    public boolean connected = false;
    /**
     * One shared instance, so that removeCallbacks in cancelTimeout and onDestroy can find and
     * cancel the copy posted by connect.
     */
    public Runnable timeoutRunnable = new ConnectTimeoutRunnable(this);
    /**
     * Replaced by a fresh instance on every loadInterstitial call, including the call right after
     * each show.
     */
    public InterstitialAd interstitialAd;
    public SlidingUpPanelLayout slidingPanel;
    public LinearLayout locationBar;
    public RelativeLayout background;

    /**
     * Drops any pending timeout; when none is queued the removal has nothing to do, and any
     * exception is printed rather than passed to the caller.
     */
    public final void cancelTimeout() {
        try {
            handler.removeCallbacks(timeoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);

        background = (RelativeLayout) findViewById(R.id.bg);

        // The application context is used here and for the connector and prefs, so these objects
        // keep no reference to this activity.
        assetReader = new AssetReader(getApplicationContext());
        connector = new VpnConnector(getApplicationContext(), assetReader);

        prefs = new RegionPrefs(getApplicationContext());

        statusText = (TextView) findViewById(R.id.status);
        statusView = findViewById(R.id.v_status);
        statusIcon = (ImageView) findViewById(R.id.ivStatus);
        statusCard = (CardView) findViewById(R.id.cvStatus);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.bottom_layout);
        locationBar = (LinearLayout) findViewById(R.id.alertDialogCustomAdapterButton);

        // Both click listeners are given this activity, so they can reach its public fields and
        // methods.
        statusCard.setOnClickListener(new ConnectButtonListener(this));
        locationBar.setOnClickListener(new ShowPanelListener(this));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Must run in onCreate, because onVpnStateChanged calls interstitialAd.show() without a
        // null check.
        loadInterstitial();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so their windows are not left attached to a destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        try {
            handler.removeCallbacks(timeoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Repeats the removal done in onPause, so no state callback reaches this activity after it
        // is destroyed.
        unregisterStateListener();
    }

    /**
     * Shows the panel and fills its list with twelve regions, each holding three config file names
     * and a flag icon. Every files array must be non-empty, because onRegionClicked indexes it
     * with nextInt(files.length), which throws on zero.
     */
    public void setupLocations() {
        slidingPanel.setVisibility(View.VISIBLE);
        Context c = getApplicationContext();
        ArrayList<RegionItem> regionItemArrayList = new ArrayList<RegionItem>();
        String[] usList = {"US.ovpn", "USA2.ovpn", "usa3.ovpn"};
        regionItemArrayList.add(new RegionItem("U.S.A", usList, R.drawable.ic_united_states_of_america,false));

        String[] indiaList = {"India3.ovpn", "India2.ovpn", "India.ovpn"};
        regionItemArrayList.add(new RegionItem("India", indiaList, R.drawable.ic_india,false));

        String[] canadaList = {"Canada.ovpn", "Canada2.ovpn", "Canada3.ovpn"};
        regionItemArrayList.add(new RegionItem("Canada", canadaList, R.drawable.ic_canada,false));

        String[] englandList = {"London.ovpn", "London2.ovpn", "London3.ovpn"};
        regionItemArrayList.add(new RegionItem("England", englandList, R.drawable.ic_united_kingdom, false));

        String[] irelandList = {"Ireland.ovpn", "Ireland2.ovpn", "Ireland3.ovpn"};
        regionItemArrayList.add(new RegionItem("Ireland", irelandList, R.drawable.ic_ireland,false));

        String[] netherlandList = {"netherlands.ovpn", "netherlands2.ovpn", "netherlands3.ovpn.txt"};
        regionItemArrayList.add(new RegionItem("Netherlands", netherlandList, R.drawable.ic_netherlands,false));

        String[] franceList = {"France.ovpn", "France2.ovpn", "France3.ovpn"};
        regionItemArrayList.add(new RegionItem("France", franceList, R.drawable.ic_france,false));

        String[] sydneyList = {"Sydney.ovpn", "Sydney2.ovpn", "Sydney3.ovpn"};
        regionItemArrayList.add(new RegionItem("Australia", sydneyList, R.drawable.ic_australia,false));

        String[] singaporeList = {"Singapore.ovpn", "Singapore2.ovpn", "Singapore3.ovpn"};
        regionItemArrayList.add(new RegionItem("Singapore", singaporeList, R.drawable.ic_singapore,false));

        String[] koreaList = {"Korea.ovpn", "Korea2.ovpn", "Korea3.ovpn"};
        regionItemArrayList.add(new RegionItem("South Korea", koreaList, R.drawable.ic_south_korea,false));

        String[] germanyList = {"Germany.ovpn", "Germany2.ovpn", "Germany3.ovpn"};
        regionItemArrayList.add(new RegionItem("Germany", germanyList, R.drawable.ic_germany,false));

        String[] japanList = {"Japan.ovpn", "Japan2.ovpn", "Japan3.ovpn"};
        regionItemArrayList.add(new RegionItem("Japan", japanList, R.drawable.ic_japan,false));

        // Passing this as the click listener routes taps on list rows to onRegionClicked.
        locationAdapter = new RegionAdapter(c, regionItemArrayList, this, slidingPanel);

        RecyclerView recyclerView = (RecyclerView) slidingPanel.findViewById(R.id.rv_locations);
        ImageView cancel = (ImageView) slidingPanel.findViewById(R.id.cancel);
        TextView txt_fast_connect = (TextView) slidingPanel.findViewById(R.id.txt_fast_connect);
        RelativeLayout rel_auto = (RelativeLayout) slidingPanel.findViewById(R.id.rel_auto);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);


        // The auto row is handled by RandomServerListener rather than by a region entry.
        rel_auto.setOnClickListener(new RandomServerListener(this));

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(locationAdapter);
        cancel.setOnClickListener(new HidePanelListener(this));
    }

    /**
     * Returns true when the location_file key is missing or holds an empty string, read directly
     * from the underlying preferences object.
     */
    public boolean hasNoLocation() {
        return prefs.prefs.getString("location_file", "").isEmpty();
    }

    @Override
    public void onRegionClicked(int position, RegionItem regionItem) {
        // An empty stored name means no region has been saved, so the dialog branch is always
        // taken. The comparison ignores case: stored "india" and clicked "India" connect without
        // asking.
        String storedName = prefs.prefs.getString("location_name", "");
        //check if saved location and current location is same
        boolean isStored = !storedName.isEmpty() && storedName.equalsIgnoreCase(regionItem.name);
        if (isStored) {
            //save this location as default or current selection.
            prefs.setSelectedLocation(regionItem.name);

            String[] files = regionItem.files;
            // nextInt(3) returns 0, 1 or 2, so each of the region's three files is equally likely.
            String filename = files[new Random().nextInt(files.length)];
            //connect to VPN
            connect(filename);


        } else {
            String[] files = regionItem.files;
            // The file is chosen before the dialog, so the Yes and No listeners both receive the
            // same file name.
            String filename = files[new Random().nextInt(files.length)];
            //ask whether this region becomes the default
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Default Region");
            builder.setMessage("You want set this as your default region.");
            builder.setPositiveButton("Yes", new RegionSaveListener(this, regionItem.name, filename));
            builder.setNegativeButton("No", new RegionSelectListener(this, regionItem.name, filename));
            // Kept in a field so onDestroy can dismiss it if it is still showing.
            alertDialog=builder.create();
            alertDialog.show();
        }
    }

    public void connect(String filename) {
        // Cancelling first means repeated calls leave exactly one pending timeout, and each call
        // restarts the full 10-second window; two posts of the same runnable would otherwise both
        // run.
        cancelTimeout();
        // 10000 ms is 10 seconds from the connect request until timeoutRunnable runs unless it is
        // cancelled first.
        handler.postDelayed(timeoutRunnable, 10000);
        connector.connect(filename);
    }

    /**
     * Only stops this activity from receiving state callbacks; the tunnel keeps running.
     */
    public void unregisterStateListener() {
        VpnStatus.removeStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterStateListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so state callbacks arrive only while the activity is
        // in the foreground.
        VpnStatus.addStateListener(this);
    }

    @Override
    public void updateState(String logItem, String level, int logLevel, VpnStatus.ConnectionStatus status) {
        // State callbacks may come from another thread; runOnUiThread posts the task to the main
        // thread, or runs it at once if already there. Only the status is handed on.
        runOnUiThread(new StateUpdateTask(this, status));
    }

    public void onVpnStateChanged(String message, VpnStatus.ConnectionStatus state) {
        // Read from the selected_location key; when it is empty the connected text ends with " To
        // : " followed by nothing.
        String location = prefs.prefs.getString("selected_location", "");
        if (state == VpnStatus.ConnectionStatus.LEVEL_CONNECTED) {
            statusCard.setEnabled(true);
            statusText.setText( getString(R.string.connected) + " To : " + location);
            // A new ad is requested right after showing, so the next connected or disconnected
            // state shows a different instance.
            interstitialAd.show();
            loadInterstitial();
            statusView.setBackgroundResource(R.drawable.status_connect_bg);
            background.setBackgroundColor(ContextCompat.getColor(this, R.color.blu_conect));
            Glide.with(this).load(R.drawable.icon_off).into(statusIcon);
            connected = true;
        } else if (state == VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED) {
            statusText.setText(getString(R.string.disconnected));
            statusCard.setEnabled(true);
            background.setBackgroundColor(ContextCompat.getColor(this, R.color.red_conect));
            statusView.setBackgroundResource(R.drawable.status_disconnect_bg);
            Glide.with(this).load(R.drawable.icon_onn).into(statusIcon);
            connected = false;
            interstitialAd.show();
            loadInterstitial();
        } else {
            statusCard.setEnabled(true);
            statusText.setText(message);
            statusView.setBackgroundResource(R.drawable.status_bg);
        }

    }

    /**
     * Builds a new interstitial each time rather than reusing the old one, using the ad unit id
     * from resources, and starts loading it at once.
     */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key_3rd));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
