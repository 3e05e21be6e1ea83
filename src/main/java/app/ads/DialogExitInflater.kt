/*
 * Supplies a function object that inflates the exit dialog's view binding from a LayoutInflater.
 */
package app.ads

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogExitBinding

object DialogExitInflater :
    (LayoutInflater) -> DialogExitBinding {
    override fun invoke(layoutInflater: LayoutInflater) = DialogExitBinding.inflate(layoutInflater)
}
