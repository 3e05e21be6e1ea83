package p2

import V1.O_2

/** The tracks of a media period: its track groups. */
class z_2(val trackGroups: TrackGroups) {
    /** The track groups; b holds them in order. */
    class TrackGroups(@JvmField val b: List<O_2>)
}
