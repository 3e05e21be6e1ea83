package app.selnodex

/**
 * The error callback of profile updates is the handler's error branch.
 */
typealias SelnodexErrorCallback = SelnodexCallbackHandler
