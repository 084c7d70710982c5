package com.talvotix.livedata;

import androidx.lifecycle.p;

import com.a.a.c_2;

/**
 * Registers itself as its own listener through register(), so one object both holds the latest
 * event and receives connectivity callbacks.
 */
public final class ConnectivityLiveData extends p<com.a.a.b.a_2> implements com.a.a.a.a_2 {

    /**
     * Only a false argument detaches this object; true changes nothing. Either way the same
     * instance is returned.
     */
    public final p<com.a.a.b.a_2> setActive(boolean active) {
        if (!active) {
            com.a.a.a_2 connectionBuddy = com.a.a.a_2.a();
            c_2 configuration = connectionBuddy.b();
            configuration.e().b(this);
        } return (p<com.a.a.b.a_2>) this;
    }

    @Override
    public void a(com.a.a.b.a_2 event) {
        super.a(event);
    }

    /**
     * Pair each call with unregister() so the registration does not outlive its owner.
     */
    public final void register(){
        com.a.a.a_2.a().a(this, (com.a.a.a.a_2) this);
    }

    public final void unregister(){
        com.a.a.a_2.a().a(this);
    }



}
