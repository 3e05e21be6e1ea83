package app.ai.result

import android.view.View
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment

/**
 * Click on a row of the AI Home lists: kind 2 chooses the room, 0 the style, any other kind the
 * colour palette, by English name; the step is then redrawn with the new selection.
 */
class HomeAISelectionHandler(
    private val fragment: HomeAIFragment,
    private val englishName: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> fragment.selectedRoom = englishName
            0 -> fragment.selectedStyle = englishName
            else -> fragment.selectedPalette = englishName
        }
        fragment.updateStepUi()
    }
}
