// Stand-in for the switch map over OMID output device states: index is the state's ordinal, 1 means no output device.
package omid

object OutputSwitchMap {
    @JvmField
    val values = intArrayOf(1, 2, 3)
}
