// Stand-in for the charset constants that the merged code reads: the default is UTF-8.
package text

import java.nio.charset.Charset

object Encodings {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
