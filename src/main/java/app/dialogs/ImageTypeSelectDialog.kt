/*
 * Shows a dialog that offers camera or gallery as the image source and passes each choice to a
 * callback from the caller. On creation it logs a seen event and wires three buttons. The camera
 * and gallery buttons only run their callbacks and leave the dialog open, while the close button
 * dismisses it.
 */
package app.dialogs

import android.app.Activity
import android.os.Bundle
import analytics.Analytics
import com.obverex.photoeditor.apps.databinding.DialogImageTypeSelectBinding
import com.facebook.internal.FacebookUtils
import com.github.cyvirel.base.dialog.CommonDialog
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import app.ui.systembars.ManualViewsType

class ImageTypeSelectDialog(

    val activity: Activity, @JvmField val cameraCallback: () -> Unit, @JvmField val galleryCallback: () -> Unit

) : CommonDialog<DialogImageTypeSelectBinding>(
    activity, ImageTypeSelectBindingInflater
) {

    override val isHideSystemBars: Boolean get() = false

    override val statusBarIconType: IconType get() = IconType.DARK

    override val navigationBarIconType: IconType get() = IconType.DARK

    /**
     * Evaluated on each read, so it reads binding at that moment; the selection container is the
     * view handed to the edge-to-edge handling.
     */
    override val navigationBarScreenType: BaseStateHolder get() = EdgeToEdgeType(
        ManualViewsType(
            binding.cartoonifyImageTypeSelect
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(activity, "image_type_select_dialog_seen")
        FacebookUtils.setOnClickWithEvent(binding.cartoonifySelectCamera, {
            cameraCallback()
        }, null)
        FacebookUtils.setOnClickWithEvent(binding.cartoonifySelectGallery, {
            galleryCallback()
        }, null)
        FacebookUtils.setOnClickWithEvent(binding.cartoonifyCloseButton, {
            dismiss()
        }, null)
    }

}
