/*
 * Connectivity events (replacement for the connectionbuddy library): the last connection state
 * each registered object was told, so it hears only changes.
 */
package com.zplesac.connectionbuddy;

import java.util.Map;
import java.util.WeakHashMap;

public final class NetworkEventsCache {
    private final Map<Object, Boolean> lastStates = new WeakHashMap<>();

    // Records the state for the object; true when it differs from the one recorded before.
    boolean update(Object object, boolean connected) {
        return !Boolean.valueOf(connected).equals(lastStates.put(object, connected));
    }

    // The object's next event is delivered whatever its state.
    public void clearLastNetworkState(Object object) {
        lastStates.remove(object);
    }
}
