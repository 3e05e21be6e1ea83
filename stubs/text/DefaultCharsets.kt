// Stand-in for a charset holder (okio's Charsets).
package text

object DefaultCharsets {
    @JvmField
    val utf8: java.nio.charset.Charset = Charsets.UTF_8
}
