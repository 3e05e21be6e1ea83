/*
 * Inflates the check-update dialog's view binding from a LayoutInflater argument; any other
 * argument type throws ClassCastException.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogCheckUpdateBinding
import functions.BindingFactory

object DialogBindingInflater : BindingFactory {
    override fun invoke(p1: Any?): Any = DialogCheckUpdateBinding.inflate(p1 as LayoutInflater)
}
