// Stand-in for the AppLovin SDK's image helper: shows a cached image file in an image view.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.l_2

object ImageViewUtils {
    @JvmStatic
    fun b(url: String, sdk: l_2, imageView: ImageView, uri: Uri?) {
        if (uri != null) imageView.setImageURI(uri)
    }
}
