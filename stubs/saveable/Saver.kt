// Stand-ins for Compose's saveable parts: the scope a value is saved under (the registry that says what can be saved)
// and a saver that turns a value into its saved form through a save function.
package saveable

typealias SaverScope = SaveableHolder.Registry

class Saver(private val saveFunction: Function2<Any?, Any?, Any?>) {
    fun save(scope: SaverScope, value: Any): Any? = saveFunction.invoke(scope, value)
}
