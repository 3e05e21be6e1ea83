package margins

import com.github.cyvirel.utils.system_ui.SystemUIController
import kotlin.jvm.internal.Ref

/**
 * Counts down [pending] margin updates of [controller]; when the last one is done both bars are
 * idle again and the controller goes on with its queue.
 */
class MarginCallback(val kind: Int, val pending: Ref.IntRef, val controller: SystemUIController) : () -> Unit {
    override fun invoke() {
        pending.element--
        if (pending.element <= 0) {
            controller.isStatusBarAnimating = false
            controller.isNavigationBarAnimating = false
            controller.finishIfIdle()
        }
    }
}
