package com.talvotix.listener;

import android.view.View;

/**
 * Told which row of a list was tapped, with the tapped view and the row's item.
 */
public interface ItemClickListener {
    void onItemClick(int position, View view, Object item);
}
