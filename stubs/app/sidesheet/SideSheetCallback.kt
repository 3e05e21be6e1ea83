// Stand-in for Material's side-sheet StateSettlingTracker: keeps a settling sheet moving one frame at a time.
package app.sidesheet

import android.view.View

class SideSheetCallback(val behavior: Any, val child: View) {
    var posted = false
    private val continueSettling = app.dispatch2.TaskRunnable(this, 11)

    fun continueSettlingTo(child: View) {
        if (!posted) {
            child.postOnAnimation(continueSettling)
            posted = true
        }
    }
}
