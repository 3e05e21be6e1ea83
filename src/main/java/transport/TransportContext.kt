package transport

/** Where a batch of events goes: backend name, its extras, and the priority. */
data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Int) {
    // The extras are compared by content, so contexts built apart find the same stored events.
    override fun equals(other: Any?) = other is TransportContext && backendName == other.backendName &&
        extras.contentEquals(other.extras) && priority == other.priority

    override fun hashCode() = (backendName.hashCode() * 31 + extras.contentHashCode()) * 31 + priority
}
