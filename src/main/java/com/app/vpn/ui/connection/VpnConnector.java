package com.app.vpn.ui.connection;

import android.content.Context;

import app.storage.AssetReader;

import de.blinkt.openvpn.core.OpenVpnTunnel;

/**
 * Starts the tunnel with a bundled profile file and stops it.
 */
public class VpnConnector {
    /**
     * Source of the profile text; connect hands its result straight to OpenVpnTunnel.start without
     * any check.
     */
    public final AssetReader reader;

    public VpnConnector(Context context, AssetReader reader) {
        this.reader = reader;
    }

    /**
     * Reads the profile from the assets; a missing file gives an empty profile.
     */
    public void connect(String file) {
        OpenVpnTunnel.start(reader.readAsset(file));
    }

    public void disconnect() {
        OpenVpnTunnel.stop();
    }
}
