// Stand-in for the Mintegral (mbridge) ad SDK's dynamic-layout view ComponentImageView: a plain view whose
// click is handed to the listener the layout gave it.
package com.mbridge.msdk.config.dynamic.baseview

import android.content.Context
import android.view.View

open class ComponentImageView(context: Context) : android.widget.ImageView(context) {

    var componentClickListener: View.OnClickListener? = null

    companion object {
        /** A click on the component. */
        @JvmStatic
        fun a(component: ComponentImageView, view: View) {
            component.componentClickListener?.onClick(view)
        }
    }
}
