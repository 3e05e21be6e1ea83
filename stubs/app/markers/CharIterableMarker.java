// Stand-in for kotlin's KMappedMarker: marks a Java iterator as a read-only Kotlin one.
package app.markers;

public interface CharIterableMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
