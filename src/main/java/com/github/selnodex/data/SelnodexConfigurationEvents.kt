package com.github.selnodex.data

import androidx.annotation.Keep

/** A step has begun. */
@Keep
object Started : ConfigurationEventNames("started")

/** A step has ended well. */
@Keep
object Completed : ConfigurationEventNames("completed")

/** A step has failed; message goes into the event's error_message. */
@Keep
class Failed(val message: String) : ConfigurationEventNames("failed")

/** SDK activation. */
@Keep
class InitEvent(override val name: ConfigurationEventNames) :
    ConfigurationEvents("selnodex_init_${name.eventName}", name)

/** Loading a placement's remote paywall layout. */
@Keep
class ViewConfigEvent(override val name: ConfigurationEventNames) :
    ConfigurationEvents("selnodex_view_config_${name.eventName}", name)

/** Loading a placement's products. */
@Keep
class ProductsEvent(override val name: ConfigurationEventNames) :
    ConfigurationEvents("selnodex_products_${name.eventName}", name)

/** Fetching the user's profile failed. */
@Keep
class ProfileFetchError(override val name: ConfigurationEventNames) :
    ConfigurationEvents("selnodex_profile_fetch_${name.eventName}", name)
