package app.paywall

import com.selnodex.ui.SelnodexUI

/** The SDK configuration events, under the names the app's callers use. */
typealias Started = com.github.selnodex.data.Started
typealias Completed = com.github.selnodex.data.Completed
typealias Failed = com.github.selnodex.data.Failed
typealias InitEvent = com.github.selnodex.data.InitEvent
typealias ViewConfigEvent = com.github.selnodex.data.ViewConfigEvent
typealias ProductsEvent = com.github.selnodex.data.ProductsEvent

/** Result of fetching a placement's paywall: its remote layout is ready. */
class PaywallLoaded(val config: SelnodexUI.LocalizedViewConfiguration)

/** Result of fetching a placement's paywall: no remote layout, or it failed. */
object PaywallEmpty
