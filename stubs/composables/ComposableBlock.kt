// Stand-in for Compose runtime's ComposableLambdaImpl: a keyed composable block, called with the composer and flags.
package composables

class ComposableBlock(@JvmField val key: Int, @JvmField val block: (Any?, Any?) -> Unit, @JvmField val tracked: Boolean) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, flags: Any?) = block(composer, flags)
}
