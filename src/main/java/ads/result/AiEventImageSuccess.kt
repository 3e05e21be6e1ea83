/*
 * Wraps a bitmap as a success value with a fixed debug string.
 */
package ads.result

import android.graphics.Bitmap
import com.facebook.internal.x_2

data class AiEventImageSuccess(val bitmap: Bitmap): x_2() {
    override fun toString(): String = "AIEventImageSuccess(bitmap=$bitmap)"
}
