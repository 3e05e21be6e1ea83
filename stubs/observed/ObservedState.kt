// Stand-in for a Compose state read by a derived state: its current value, and the value first seen.
package observed

import androidx.compose.runtime.X0_2

class ObservedState(override var value: Any?) : X0_2 {
    val initialValue: Any? = value
}
