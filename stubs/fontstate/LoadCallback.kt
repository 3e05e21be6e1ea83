// Stand-in for Compose's emoji load callback: sets the state true once EmojiCompat has loaded.
package fontstate

import androidx.compose.runtime.e0_2
import emoji.EmojiLoader

class LoadCallback(private val state: e0_2, private val owner: Any?) : EmojiLoader.Callback() {
    override fun onInitialized() {
        state.value = true
    }
}
