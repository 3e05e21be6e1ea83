// Stand-in for the media library's extractor input and seek-map parts: the input an extractor reads, the seek
// map as the merged code names it, and the map of a stream that can't seek.
package extractor

interface InputSource

typealias LambdaCallback = SeekMap

class UnseekableMap(val durationUs: Long) : SeekMap
