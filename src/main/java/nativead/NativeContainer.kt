package nativead

import android.app.Activity
import android.widget.LinearLayout

/**
 * Holds the activity and the layout that a native ad is shown in.
 */
data class NativeContainer(val activity: Activity,
                           val container: LinearLayout,
                           val nativeType: ProductClickListener = ProductClickListener.NATIVE_120,
                           val nativeZoneId: String? = null
)
