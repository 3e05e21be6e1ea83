// Stand-in for Media3's C constants that the merged code reads: the nil UUID.
package media

import java.util.UUID

object MediaConstants {
    @JvmField
    val EMPTY_UUID = UUID(0L, 0L)
}
