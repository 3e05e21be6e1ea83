// Stand-in for the holder of a Flow that Compose collects into a list state.
package app.flow

import kotlinx.coroutines.flow.Flow

interface FlowHolder {
    val flow: Flow<Any?>
}
