package listeners

import com.github.selnodex.data.SelnodexViewConfig

/** The paywall view config as handed to the analytics holder; kind tells its use. */
class ConfigListener(val config: SelnodexViewConfig, val kind: Int)
