// Stand-in for a Pangle (ByteDance) ad SDK view holder whose click goes to the listener it was given.
package com.bytedance.sdk.openadsdk.common

import android.view.View

open class ihz {
    var clickListener: View.OnClickListener? = null

    companion object {
        @JvmStatic
        fun a(holder: ihz, view: View) {
            holder.clickListener?.onClick(view)
        }
    }
}
