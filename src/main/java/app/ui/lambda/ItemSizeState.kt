/*
 * An ItemSpec whose item count is recomputed on every call by running the function held in
 * sizeState. SIZE_SPEC restores it through FactoryLambda.FIRST_INSTANCE.
 */
package app.ui.lambda

import androidx.compose.runtime.S0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.z_2
import app.core.StateSaver
import app.saving.SaveLambda

class ItemSizeState(size: Int, fraction: Float, function: () -> Any?) : ItemSpec(size, fraction) {

	val sizeState: e0_2 = z_2.v(function)

	override fun itemCount(): Int = (((sizeState as S0_2).value as Function0<*>).invoke() as Number).toInt()

	companion object {
		val SIZE_SPEC = StateSaver(12, SaveLambda(3), FactoryLambda.FIRST_INSTANCE)
	}
}
