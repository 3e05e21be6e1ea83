// Stand-in for the Selnodex billing SDK's UI part: the SDK-rendered paywall view, here a plain
// list of the products' titles with a close row.
package com.selnodex.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener

class SelnodexPaywallView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun showPaywall(
        viewConfiguration: SelnodexUI.LocalizedViewConfiguration,
        products: List<Any?>?,
        eventListener: SelnodexUiDefaultEventListener,
        insets: SelnodexPaywallInsets,
    ) {
        removeAllViews()
        setPadding(0, insets.top, 0, insets.bottom)
        products.orEmpty().filterIsInstance<SelnodexPaywallProduct>().forEach { product ->
            addView(TextView(context).apply { text = "${product.localizedTitle}  ${product.price.localizedString}" })
        }
        addView(TextView(context).apply {
            text = "Close"
            setOnClickListener { eventListener.onActionPerformed(SelnodexUI.Action.Close, context) }
        })
        eventListener.onPaywallShown(context)
    }
}
