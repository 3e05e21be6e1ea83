package app.state

/** The registration of [value] under [key] in [wrapper], handed back to the part that made it. */
class MapWrapperEntry(val wrapper: MapWrapper, val key: Any?, val value: ValueHolder)
