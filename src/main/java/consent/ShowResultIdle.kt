/*
 * Outcome reported after a consent check completes. EMPTY is the single shared instance that
 * ConsentCallbacks passes.
 */
package consent

import com.github.cyvirel.utils.setting.ConsentShowResult

class ShowResultIdle : ConsentShowResult() {
    companion object {
        val EMPTY: ShowResultIdle = ShowResultIdle()
    }
}
