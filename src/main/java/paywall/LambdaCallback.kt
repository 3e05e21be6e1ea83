package paywall

import ads.interstitial.EntryPoint

/**
 * The entry point of a paywall opened without one: its empty value adds no suffix to events.
 */
object LambdaCallback : EntryPoint("")
