/*
 * Opens a scope with ScopeRunner.runScoped and runs CollectJobLambda in it for the given host.
 */
package app.ui.lambda

import app.coroutine.ScopeRunner
import app.pointer.PointerInputHost

class CollectEffectLambda(val spec: ItemSpec) {

	suspend operator fun invoke(value: PointerInputHost) {
		ScopeRunner.runScoped {
			CollectJobLambda(value, spec)(this)
		}
	}
}
