// Reads two package-private fields of Material's SwipeDismissBehavior (its swipe direction and dismiss listener) for
// code outside its package.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
