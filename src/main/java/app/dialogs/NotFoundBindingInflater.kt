/*
 * Supplies a function object that inflates the not-found dialog's view binding from a
 * LayoutInflater.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogNotFoundBinding

object NotFoundBindingInflater : (LayoutInflater) -> DialogNotFoundBinding {

    override fun invoke(inflater: LayoutInflater): DialogNotFoundBinding {
        return DialogNotFoundBinding.inflate(inflater)
    }
}
