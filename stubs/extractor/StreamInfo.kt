// Stand-in for Media3's FLAC stream metadata as its seeker reads it: the sample rate and the total sample count.
package extractor

class StreamInfo(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
