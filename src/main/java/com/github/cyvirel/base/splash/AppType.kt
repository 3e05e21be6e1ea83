package com.github.cyvirel.base.splash

/** The app's start-up flavour: app.splash.ConfigBase (its "Ads" kind is app.splash.AdsConfig). */
typealias AppType = app.splash.ConfigBase
