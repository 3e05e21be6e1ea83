/*
 * Wraps the generated binding's static inflate call as a function value, so code taking a
 * LayoutInflater-to-binding function can build the store dialog's views.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.AdhStoreDialogBinding

/** Method reference adapter: `(inflater) -> AdhStoreDialogBinding.inflate(inflater)`. */
object AdhStoreDialogInflater : (LayoutInflater) -> AdhStoreDialogBinding {
  override operator fun invoke(p0: LayoutInflater): AdhStoreDialogBinding = AdhStoreDialogBinding.inflate(p0)
}
