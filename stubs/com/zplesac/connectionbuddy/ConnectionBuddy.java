/*
 * Connectivity events: a small working replacement for the connectionbuddy library (served by no
 * registry). It watches Android's ConnectivityManager through the CONNECTIVITY_ACTION broadcast and
 * tells each registered listener when the connection comes and goes, and its state on registering.
 */
package com.zplesac.connectionbuddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionBuddy {
    private static final ConnectionBuddy INSTANCE = new ConnectionBuddy();

    private final Map<Object, ConnectivityChangeListener> listeners = new LinkedHashMap<>();
    private ConnectionBuddyConfiguration configuration;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyListeners();
        }
    };

    private ConnectionBuddy() {
    }

    public static ConnectionBuddy getInstance() {
        return INSTANCE;
    }

    public void init(ConnectionBuddyConfiguration configuration) {
        this.configuration = configuration;
    }

    public ConnectionBuddyConfiguration getConfiguration() {
        return configuration;
    }

    public void registerForConnectivityEvents(Object object, ConnectivityChangeListener listener) {
        if (listeners.isEmpty()) {
            configuration.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        listeners.put(object, listener);
        notifyListeners();
    }

    public void unregisterFromConnectivityEvents(Object object) {
        if (listeners.remove(object) != null && listeners.isEmpty()) {
            configuration.getContext().unregisterReceiver(receiver);
        }
    }

    // Each listener hears the current state only when it differs from the last one it was told.
    private void notifyListeners() {
        ConnectivityManager manager = (ConnectivityManager) configuration.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        for (Map.Entry<Object, ConnectivityChangeListener> entry : new ArrayList<>(listeners.entrySet())) {
            if (configuration.getNetworkEventsCache().update(entry.getKey(), connected)) {
                entry.getValue().onConnectionChange(new ConnectivityEvent(connected));
            }
        }
    }
}
