package cutout

import android.os.Build
import android.view.WindowManager

object CutoutCompat {
    /** Lets the window draw into the display cutout on the short edges. */
    @JvmStatic
    fun apply(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
