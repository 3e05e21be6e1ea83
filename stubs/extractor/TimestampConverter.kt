// Stand-in for Media3's seek timestamp converter: maps a time in microseconds to the target the seeker searches for.
package extractor

interface TimestampConverter {
    fun toTargetTime(timeUs: Long): Long
}
