package codec

/** A media codec in use by a player. */
interface CodecAdapter
