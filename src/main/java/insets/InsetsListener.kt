package insets

import android.view.View

/** Told of each insets pass of a view; returns the insets left for its children. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
