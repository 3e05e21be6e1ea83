package transport

/** Where a batch of events goes: backend name, its extras, and the priority. */
data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Int)
