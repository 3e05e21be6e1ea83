// Stand-in for the transport runtime's fixed providers, picked by index: 18 is the wall-time event clock, the
// others give the default scheduler config.
package common

class IndexedProvider(private val index: Int) : factory.InstanceFactory {
    /** A clock that reads the wall time. */
    class WallClock {
        fun getTime(): Long = System.currentTimeMillis()
    }

    override fun get(): Any? = when (index) {
        18 -> WallClock()
        else -> scheduling.SchedulerConfig()
    }
}
