// Stand-in for the Mintegral (mbridge) ad SDK's FeedBackLinerLayout, the feedback reasons list of
// its ad layouts: a click on a reason checks it.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

open class FeedBackLinerLayout(context: Context) : LinearLayout(context) {

    var checkedReason: RadioButton? = null

    companion object {
        @JvmStatic
        fun b(layout: FeedBackLinerLayout, reason: RadioButton, view: View) {
            layout.checkedReason?.isChecked = false
            reason.isChecked = true
            layout.checkedReason = reason
        }
    }
}
