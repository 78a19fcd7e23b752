// Replacement for the OpenVPN library's VpnStatus: the tunnel's last state and message, told to every listener.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING,
        LEVEL_WAITING_FOR_SERVER,
        LEVEL_NOTCONNECTED
    }

    public interface StateListener {
        void updateState(String state, String message, int resId, ConnectionStatus level);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String message = "Not connected";

    /** A new listener is told the current state at once. */
    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
        listener.updateState(level.name(), message, 0, level);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    public static void setState(ConnectionStatus newLevel, String newMessage) {
        level = newLevel;
        message = newMessage;
        for (StateListener listener : listeners) {
            listener.updateState(level.name(), message, 0, level);
        }
    }

    public static boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static String getLastCleanLogMessage(Context context) {
        // The context is ignored and the last state message is returned, unlike the OpenVPN
        // library, which builds this text from its newest log entry.
        return message;
    }
}
