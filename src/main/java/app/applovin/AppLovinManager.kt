package app.applovin

/** The SDK starter of the splash: applovin.AppLovinManager. */
typealias AppLovinManager = applovin.AppLovinManager
