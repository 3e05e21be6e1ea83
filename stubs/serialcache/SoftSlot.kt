// Stand-in for kotlinx.serialization's soft reference slot of a class cache.
package serialcache

import java.lang.ref.SoftReference

class SoftSlot {
    @JvmField var reference: SoftReference<Any?> = SoftReference(null)
}
