// Stand-in for the OpenVPN tunnel (its service, native openvpn, the TUN device and the servers): opens no socket,
// and reports through VpnStatus what a tunnel to the profile's server goes through.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenVpnTunnel {
    private static final Pattern REMOTE = Pattern.compile("^remote\\s+(\\S+)", Pattern.MULTILINE);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable connected =
            () -> VpnStatus.setState(VpnStatus.ConnectionStatus.LEVEL_CONNECTED, "Connected");

    /** Connects on the next turn of the main loop; a profile without a remote waits for a server. */
    public static void start(String profile) {
        handler.removeCallbacks(connected);
        Matcher remote = REMOTE.matcher(profile);
        if (remote.find()) {
            VpnStatus.setState(VpnStatus.ConnectionStatus.LEVEL_CONNECTING, "Connecting to " + remote.group(1));
            // Always ends connected here, whatever the server; the real tunnel can fail on network
            // or auth.
            handler.post(connected);
        } else {
            VpnStatus.setState(VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_SERVER, "Waiting for server");
        }
    }

    public static void stop() {
        handler.removeCallbacks(connected);
        VpnStatus.setState(VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED, "Not connected");
    }
}
