package nativead

import java.util.concurrent.CopyOnWriteArrayList

/** The native ad loaders of this process; a container asks them for an ad of its type. */
object NativeAdRegistry {
    @JvmField
    val ads: MutableList<NativeAdBase> = CopyOnWriteArrayList()

    /** Shows the newest loader's ad of the container's type in it (or when that ad has loaded). */
    @JvmStatic
    fun register(container: NativeContainer) {
        ads.lastOrNull { it.nativeType == container.nativeType }?.bindContainer(container, false)
    }

    /** Same as register: the container gets the ad of its type. */
    @JvmStatic
    fun load(container: NativeContainer) = register(container)

    /** Same as register: the container gets the ad of its type. */
    @JvmStatic
    fun show(container: NativeContainer) = register(container)
}
