// Stand-in for the Mintegral (mbridge) ad SDK's dynamic-layout view ComponentInduceClickView: a plain view whose
// click is handed to the listener the layout gave it.
package com.mbridge.msdk.config.dynamic.baseview

import android.content.Context
import android.view.View

open class ComponentInduceClickView(context: Context) : android.view.View(context) {

    var componentClickListener: View.OnClickListener? = null

    companion object {
        /** A click on the component. */
        @JvmStatic
        fun a(component: ComponentInduceClickView, view: View) {
            component.componentClickListener?.onClick(view)
        }
    }
}
