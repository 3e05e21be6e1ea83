// Stand-in for the media library's codec adapter parts: a running codec (CodecAdapter), its factory, and a codec's
// description (name, and whether it can be configured without a surface).
package codecs

import setup.CodecSetup

interface CodecAdapter

interface CodecAdapterFactory {
    fun createAdapter(setup: CodecSetup): CodecAdapter
}

class CodecInfo(val name: String, val detachedSurfaceSupported: Boolean)
