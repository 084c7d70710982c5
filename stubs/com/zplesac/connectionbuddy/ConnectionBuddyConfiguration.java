/*
 * Connectivity events (replacement for the connectionbuddy library): the application context the
 * events are watched in, and the cache of the last state each listener was told.
 */
package com.zplesac.connectionbuddy;

import android.content.Context;

public final class ConnectionBuddyConfiguration {
    private final Context context;
    private final NetworkEventsCache networkEventsCache = new NetworkEventsCache();

    private ConnectionBuddyConfiguration(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public NetworkEventsCache getNetworkEventsCache() {
        return networkEventsCache;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ConnectionBuddyConfiguration build() {
            return new ConnectionBuddyConfiguration(context);
        }
    }
}
