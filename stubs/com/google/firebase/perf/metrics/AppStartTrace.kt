// Stand-in for Firebase Performance's AppStartTrace: b is the transport that c hands a finished
// metric to (with its application state); this stand-in keeps the metrics in memory.
package com.google.firebase.perf.metrics

class AppStartTrace {
    @JvmField
    val b = Transport()

    class Transport {
        val sent = ArrayList<Pair<Any?, Any?>>()

        fun c(metric: Any?, state: Any?) {
            sent.add(metric to state)
        }
    }
}
