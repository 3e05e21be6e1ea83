/*
 * Supplies a function object that inflates the image-type selection dialog's view binding, for use
 * as ImageTypeSelectDialog's inflater.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogImageTypeSelectBinding

object ImageTypeSelectBindingInflater : (LayoutInflater) -> DialogImageTypeSelectBinding {
    override fun invoke(inflater: LayoutInflater): DialogImageTypeSelectBinding {
        return DialogImageTypeSelectBinding.inflate(inflater)
    }
}
