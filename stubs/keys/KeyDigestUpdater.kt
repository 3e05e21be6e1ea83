// Stand-in for Glide's Option.CacheKeyUpdater.
package keys

import java.security.MessageDigest

interface KeyDigestUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
