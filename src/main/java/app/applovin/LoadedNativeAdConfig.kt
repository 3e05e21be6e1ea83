package app.applovin

import android.view.View

/** A loaded native ad: its rendered [view] and the network that filled it. */
data class LoadedNativeAdConfig(val view: View, val adNetwork: String?)
