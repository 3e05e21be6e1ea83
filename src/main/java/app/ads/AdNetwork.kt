package app.ads

/** The ad networks, as the revenue listeners name them: adsource.SourceType. */
typealias AdNetwork = adsource.SourceType
