// Stand-in for the Pangle (ByteDance) ad SDK's website activity: its close control ends it.
package com.bytedance.sdk.openadsdk.activity.single

import android.app.Activity
import android.view.View

open class TTWebsiteActivity : Activity() {
    companion object {
        /** A click on the page's close control. */
        @JvmStatic
        fun b(activity: TTWebsiteActivity, view: View) {
            activity.finish()
        }
    }
}
