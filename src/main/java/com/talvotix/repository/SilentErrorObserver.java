/*
 * One shared, stateless instance is passed as the error consumer in
 * ReferralTokenRepository.fetchToken, so a failed token call leaves that live data empty.
 */
package com.talvotix.repository;

import io.reactivex.functions.Consumer;

/**
 * Prints the error and delivers nothing.
 */
final class SilentErrorObserver<T> implements Consumer<Throwable> {

    public static final SilentErrorObserver INSTANCE = new SilentErrorObserver();

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

    }
}
