// Stand-in for the video-ad SDK's lazily created service holder (internal).
package lazyvalues

class LazyValue(private val create: () -> Any?) {
    val value: Any? by lazy { create() }
}
