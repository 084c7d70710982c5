/*
 * Connectivity events (replacement for the connectionbuddy library): one change of the connection.
 */
package com.zplesac.connectionbuddy.models;

public final class ConnectivityEvent {
    private final boolean connected;

    public ConnectivityEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
