// Stand-in for Glide's UnitModelLoader (a loader that loads nothing else).
package loader

object EmptyLoader {
    @JvmField
    val instance: Loader = object : Loader {}
}
