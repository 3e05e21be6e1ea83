/*
 * Shows the security tips dialog over the activity. It uses dark status and navigation bar icons
 * and leaves the system bars visible.
 */
package app.dialogs

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.obverex.photoeditor.apps.databinding.DialogSecurityTipsBinding
import com.github.cyvirel.base.dialog.CommonDialog
import functions.BindingFactory
import app.ui.systembars.IconType

class SecurityTipsDialog(
    activity: Activity,
    bindingInflater: BindingFactory,
    customizeDialog: Function2<*, *, *>?,
    style: Int,
    marker: kotlin.jvm.internal.f_2?
) : CommonDialog<DialogSecurityTipsBinding>(activity, bindingInflater, customizeDialog, style, marker) {
    override val navigationBarIconType: IconType
        get() = IconType.DARK
    override val statusBarIconType: IconType
        get() = IconType.DARK

    override val isHideSystemBars: Boolean
        get() = false

    /**
     * After the base dialog has set up the binding, attaches SecurityTipsClickAction to two views.
     * Kind 0 goes on the continue button and kind 1 on the close icon, so each view gets its own
     * action.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val continueButton: AppCompatButton = (binding as DialogSecurityTipsBinding).continueButton
        com.facebook.internal.x_2.b0(continueButton, SecurityTipsClickAction(this, 0), null)
        val close: ImageView = (binding as DialogSecurityTipsBinding).close
        com.facebook.internal.x_2.b0(close, SecurityTipsClickAction(this, 1), null)
    }
}
