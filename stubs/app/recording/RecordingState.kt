// Stand-in for the Compose composition read-recording state.
package app.recording

import androidx.collection.I_2
import androidx.compose.runtime.B0_2

class RecordingState {
    var cache: I_2? = null
    val recorder = Recorder()
    val derivedStates = mutableListOf<B0_2>()

    fun recordState(state: B0_2) {
        derivedStates.add(state)
    }

    class Recorder {
        val reads = mutableListOf<Any>()
        fun record(value: Any) {
            reads.add(value)
        }
    }
}
