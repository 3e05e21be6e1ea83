/*
 * Declares a suspending call that opens a URL for an ad, with a fallback URL and optional intent
 * data, returning a Boolean.
 */
package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

interface HandleOpenUrl {
    suspend fun invoke(
        adObject: AdObject,
        url: String,
        fallbackUrl: String,
        action: String = Intent.ACTION_VIEW,
        extraIntentData: Map<String, Any>? = null,
        skipClientValidation: Boolean = false,
    ): Boolean
}
