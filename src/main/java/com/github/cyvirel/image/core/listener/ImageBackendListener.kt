package com.github.cyvirel.image.core.listener

import app.ai.callback.Callback

/**
 * The one registry of running module requests: each request registers the response class of its
 * result under its request id, and the push result is built from it and handed to [callback].
 */
class ImageBackendListener() {
    var callback: Callback? = null
    var requestClasses: MutableMap<String, Class<*>> = LinkedHashMap()

    /** The registry as the result dispatch creates it; the arguments are not used. */
    constructor(kind: Int, flag: Boolean) : this()

    /** The same map, under the name the result dispatch reads. */
    var classes: MutableMap<String, Class<*>>
        get() = requestClasses
        set(value) {
            requestClasses = value
        }

    companion object {
        @JvmStatic
        var instance: ImageBackendListener? = null
    }
}
