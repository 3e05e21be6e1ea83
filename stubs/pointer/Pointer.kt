// Stand-in for Compose UI pointer internals: the pointer-interop filter with its dispatch state, and a pointer change
// (the same thing as app.pointer.PointerChange).
package pointer

import android.view.MotionEvent

enum class DispatchState { Unknown, Dispatching, NotDispatching }

/** Hands motion events to the view's handler, which says whether it takes the gesture. */
class TouchFilter(@JvmField var onTouchEvent: (MotionEvent) -> Boolean)

typealias PointerChange = app.pointer.PointerChange
