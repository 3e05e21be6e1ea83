/*
 * Wraps the generated binding's static inflate call as a function value, so code taking a
 * LayoutInflater-to-binding function can build the rate dialog's views.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.AdhRateDialogBinding

/** Method reference adapter: `(inflater) -> AdhRateDialogBinding.inflate(inflater)`. */
object AdhRateDialogInflater : (LayoutInflater) -> AdhRateDialogBinding {
  override operator fun invoke(p0: LayoutInflater): AdhRateDialogBinding = AdhRateDialogBinding.inflate(p0)
}
