package sync

import adapter.AdapterConfiguration
import codec.CodecAdapter
import codec.CodecAdapterFactory

/**
 * Stand-in for the synchronous MediaCodec adapter factory: no media codec runs on this host, so
 * making an adapter always fails.
 */
class SynchronousFactory(@Suppress("UNUSED_PARAMETER") kind: Int) : CodecAdapterFactory {
    override fun createAdapter(configuration: AdapterConfiguration): CodecAdapter =
        throw UnsupportedOperationException("No media codec is available")
}
