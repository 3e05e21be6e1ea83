/*
 * Measures one gesture's displacement. It waits for the first down on the Initial pass, resets
 * spec.dragDelta to zero, reads events until every pointer is up, then stores the up position
 * minus the down position.
 */
package app.ui.lambda

import androidx.compose.runtime.S0_2
import app.geometry.PointOffset
import app.gesture.GestureWaits
import app.pointer.PointerChange
import app.pointer.PointerChecks
import app.pointer.PointerPass
import app.pointer.PointerScope

class PositionCollectorLambda(val spec: ItemSpec) {

	suspend operator fun invoke(collector: PointerScope) {
		val firstRect = GestureWaits.awaitFirstDown(collector, false, PointerPass.Initial) as PointerChange

		(spec.dragDelta as S0_2).value = PointOffset(0L)

		var secondRect: PointerChange? = null
		while (true) {
			val awaitPointerEvent = collector.awaitPointerEvent(PointerPass.Initial)
			// the gesture ends once every pointer of the event is up
			if (awaitPointerEvent.changes.all { PointerChecks.isUp(it) }) {
				// The end position comes from the first change in the event's list.
				secondRect = awaitPointerEvent.changes[0]
			}

			when {
				// The loop runs until an all-up event sets secondRect, so the non-null assertion
				// afterwards holds.
				secondRect == null -> continue
				else -> break
			}
		}

		(spec.dragDelta as S0_2).value = PointOffset(PointOffset.minus(secondRect!!.position, firstRect.position))
	}
}
