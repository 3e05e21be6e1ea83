// Stand-in for the Mintegral (mbridge) ad SDK's dynamic-layout view ComponentGridView: a plain view whose
// click is handed to the listener the layout gave it.
package com.mbridge.msdk.config.dynamic.baseview

import android.content.Context
import android.view.View

open class ComponentGridView(context: Context) : android.widget.GridView(context) {

    var componentClickListener: View.OnClickListener? = null

    companion object {
        /** A click on the component. */
        @JvmStatic
        fun a(component: ComponentGridView, view: View) {
            component.componentClickListener?.onClick(view)
        }
    }
}
