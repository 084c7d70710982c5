/*
 * Bottom sheet behaviour that ignores the user's gestures on the sheet. Touch interception and
 * handling return false, nested scrolls are never started, pre-scroll and stop do nothing, and
 * pre-flings are not consumed. The sheet then changes state only through code, such as the
 * inherited setState.
 */
package com.talvotix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public UserLockBottomSheetBehavior() {
    }

    /**
     * This two-argument form lets the behaviour be declared on a view in an XML layout.
     */
    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Handle Touch Event
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Handle Nested Scroll Event
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        // Returning false tells CoordinatorLayout not to deliver the later nested-scroll callbacks
        // for this gesture to the behaviour. The empty overrides below act as a second guard.
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }

}
