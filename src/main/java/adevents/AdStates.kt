package adevents

/** The interstitial states under the names that the exit dialog matches on. */
typealias Dismissed = interstitial.DismissedState
typealias Idle = interstitial.IdleState
typealias Loaded = interstitial.LoadedState
typealias Failed = interstitial.FailedState
