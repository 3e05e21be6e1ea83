/*
 * Returns the spec's current item count, and kind does not affect the result.
 */
package app.ui.lambda

class ValueGetterLambda(val spec: ItemSpec, val kind: Int) : () -> Int {

	override fun invoke(): Int = spec.itemCount()
}
