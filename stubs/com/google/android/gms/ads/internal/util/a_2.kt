// Stand-in for the bundled typed-parcelable helper (BundleCompat.getParcelable(extras, "data", Bitmap)).
package com.google.android.gms.ads.internal.util

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

object a_2 {
    /** The "data" extra as a Bitmap, or null when it is missing or of another type. */
    @JvmStatic
    fun o(extras: Bundle): Bitmap? =
        if (Build.VERSION.SDK_INT >= 33) extras.getParcelable("data", Bitmap::class.java)
        else @Suppress("DEPRECATION") (extras.getParcelable<android.os.Parcelable>("data") as? Bitmap)
}
