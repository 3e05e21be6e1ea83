// Stand-in for Play Feature Delivery's session state updater (fake install).
package localtesting

import splitinstall.SessionState

interface SessionStateUpdater {
    fun updateState(state: SessionState?): SessionState
}
