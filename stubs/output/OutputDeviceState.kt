// Stand-in for OMID's current output device state (1 none, 2 other, 3 unknown).
package output

object OutputDeviceState {
    @JvmField
    var current = 2
}
