// Stand-in for Compose's ImmutableBool state (emoji loaded).
package fontstate

import androidx.compose.runtime.X0_2

class FixedState(override val value: Any?) : X0_2
