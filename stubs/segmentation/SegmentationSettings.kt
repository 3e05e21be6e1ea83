// Stand-in for ML Kit's SelfieSegmenterOptions (a type only here).
package segmentation

class SegmentationSettings(val detectorMode: Int = 1)
