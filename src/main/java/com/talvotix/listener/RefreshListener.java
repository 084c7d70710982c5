package com.talvotix.listener;

/**
 * Implemented by the dashboard host so that its fragments can switch the theme colours and the
 * loading state.
 */
public interface RefreshListener {
    void onLoadingChanged(boolean isLoading);

    void onThemeChanged(boolean isEnabled);
}
