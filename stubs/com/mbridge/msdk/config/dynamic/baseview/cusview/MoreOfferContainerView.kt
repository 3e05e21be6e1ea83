// Stand-in for the Mintegral (mbridge) ad SDK's MoreOfferContainerView, the "more offers" strip of its ad layouts.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.content.Context
import android.view.View

open class MoreOfferContainerView(context: Context) : android.widget.LinearLayout(context) {

    var componentClickListener: View.OnClickListener? = null

    companion object {
        /** A click on the view. */
        @JvmStatic
        fun c(component: MoreOfferContainerView, view: View) {
            component.componentClickListener?.onClick(view)
        }
    }
}
