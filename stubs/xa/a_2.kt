// Stand-in for ML Kit's InputImage (made from a bitmap): b is its width, c its height.
package xa

import android.graphics.Bitmap

class a_2(@JvmField val bitmap: Bitmap) {
    @JvmField
    val b: Int = bitmap.width

    @JvmField
    val c: Int = bitmap.height
}
