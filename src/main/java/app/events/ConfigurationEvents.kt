package app.events

import com.github.selnodex.data.Completed

/** The Selnodex configuration (SDK activation) event and its outcomes, under the names SwitchFunction2 uses. */
typealias ConfigurationEvents = com.github.selnodex.data.InitEvent
typealias ErrorEvent = com.github.selnodex.data.Failed

object EventTypes {
    @JvmField
    val SUCCESS = Completed
}
