/*
 * Inside the given collector scope, runs PositionCollectorLambda once for each gesture that
 * GestureLoops.forEachGesture reads from the host.
 */
package app.ui.lambda

import app.coroutine.CollectorScope
import app.gestureloop.GestureLoops
import app.pointer.PointerInputHost

class CollectJobLambda(val flow: PointerInputHost, val spec: ItemSpec) {

	suspend operator fun invoke(scope: CollectorScope) {
		with(scope) {
			GestureLoops.forEachGesture(flow) { PositionCollectorLambda(spec)(this) }
		}
	}
}
