// Stand-in for Media3's Format under its obfuscated name: n is the track's sample MIME type.
package androidx.media3.common

class b_2(@JvmField val n: String?)
