/*
 * Bridges ConnectionBuddy connectivity callbacks into LiveData: after register, each connectivity
 * change reaches onConnectionChange and becomes the current value, and unregister stops the
 * callbacks.
 */
package com.talvotix.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;

public final class ConnectivityLiveData extends MutableLiveData<ConnectivityEvent> implements ConnectivityChangeListener {

    /**
     * Passing false clears the last network state that ConnectionBuddy's events cache holds for
     * this instance, and true does nothing. Either way the same instance is returned.
     */
    public final MutableLiveData<ConnectivityEvent> setActive(boolean active) {
        if (!active) {
            ConnectionBuddy connectionBuddy = ConnectionBuddy.getInstance();
            ConnectionBuddyConfiguration configuration = connectionBuddy.getConfiguration();
            configuration.getNetworkEventsCache().clearLastNetworkState(this);
        } return (MutableLiveData<ConnectivityEvent>) this;
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
        // postValue accepts the callback from any thread, and observers receive the value on the
        // main thread.
        super.postValue(event);
    }

    public final void register(){
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, (ConnectivityChangeListener) this);
    }

    public final void unregister(){
        // Pass the same instance that register used as the key.
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
    }



}
