// Stand-in for the media library's SeekMap (a type only; add the members its callers use).
package extractor

interface SeekMap
