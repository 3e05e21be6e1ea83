package callbacks

/** The ad revenue listener: app.selnodex.SelnodexCallbackHandler (kind 19 for native ads). */
typealias AdCallbackHandler = app.selnodex.SelnodexCallbackHandler
