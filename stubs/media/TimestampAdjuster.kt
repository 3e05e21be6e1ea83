// Stand-in for the media library's TimestampAdjuster (a type only here).
package media

class TimestampAdjuster
