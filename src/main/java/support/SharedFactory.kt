package support

import adapter.AdapterConfiguration
import codec.CodecAdapter
import codec.CodecAdapterFactory

/**
 * Shared factory under one name: (kind, first, second) is a provider node of the transport
 * runtime's graph; (trackType) stands in for the asynchronous MediaCodec adapter factory, which
 * can't make an adapter on this host.
 */
class SharedFactory(val kind: Int, val first: Any?, val second: Any?) : CodecAdapterFactory {

    constructor(trackType: Int) : this(trackType, null, null)

    override fun createAdapter(configuration: AdapterConfiguration): CodecAdapter =
        throw UnsupportedOperationException("No media codec is available")
}
