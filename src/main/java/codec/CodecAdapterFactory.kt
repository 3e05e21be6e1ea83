package codec

import adapter.AdapterConfiguration

/** Makes the codec adapter for one track. */
interface CodecAdapterFactory {
    fun createAdapter(configuration: AdapterConfiguration): CodecAdapter
}
