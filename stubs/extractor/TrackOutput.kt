// Stand-in for the media library's TrackOutput (a type only; add the members its callers use).
package extractor

interface TrackOutput
