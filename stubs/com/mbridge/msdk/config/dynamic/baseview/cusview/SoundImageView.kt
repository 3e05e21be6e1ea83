// Stand-in for the Mintegral (mbridge) ad SDK's SoundImageView, the sound toggle of its ad layouts.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.content.Context
import android.view.View

open class SoundImageView(context: Context) : android.widget.ImageView(context) {

    var componentClickListener: View.OnClickListener? = null

    companion object {
        /** A click on the view. */
        @JvmStatic
        fun b(component: SoundImageView, view: View) {
            component.isSelected = !component.isSelected
            component.componentClickListener?.onClick(view)
        }
    }
}
