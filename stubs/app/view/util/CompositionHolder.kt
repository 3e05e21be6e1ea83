// Stand-in for customview-poolingcontainer's listener holder as Compose uses it: the compositions registered on a
// view, each disposed with its ComposeView when the view is released.
package app.view.util

import compose.view.ComposeView

class CompositionHolder {
    val compositions = ArrayList<CompositionEntry>()
}

/** One registered composition: the view that hosts it. */
class CompositionEntry(val composeView: ComposeView)
