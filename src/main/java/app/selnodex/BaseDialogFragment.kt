package app.selnodex

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import com.obverex.photoeditor.apps.R

/**
 * Full-screen dialog fragment under the paywalls; its dialog handles back presses through a
 * dispatcher.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's own (non-floating) theme makes the dialog fill the screen.
        setStyle(STYLE_NO_FRAME, R.style.Theme_RHNPhotoArt)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ComponentDialog(requireContext(), theme)
}
