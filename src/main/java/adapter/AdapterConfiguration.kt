package adapter

/** What a media codec adapter is made for: the track's format. */
class AdapterConfiguration(val format: Any?)
