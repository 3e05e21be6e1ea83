package com.unity3d.ads.core.data.datasource

import app.selnodex.SelnodexManager
import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import events.ErrorDetails
import events.ProfileFetchError
import logging.Logger

/**
 * Serves two callbacks sharing one handler: the Selnodex profile fetch and the app set id lookup.
 */
class a_2(
    @JvmField val resultHandler: (Boolean) -> Any?
) : OnSuccessListener<Any?>, ResultCallback<SelnodexProfile> {

    override fun onResult(result: SelnodexResult<SelnodexProfile>) {
        when (result) {
            is SelnodexResult.Success -> {
                // On success the handler is passed to syncProfile and not called here.
                SelnodexManager.syncProfile(result.value, resultHandler)
            }
            is SelnodexResult.Error -> {
                val errorMsg = result.error.localizedMessage
                Logger.log("ADH_SelnodexManager", "Error fetching Selnodex profile: $errorMsg")
                val errorCode = SelnodexManager.buildErrorCode(result.error)
                SelnodexManager.logEvent(ProfileFetchError(ErrorDetails(errorCode)), null)
                // The error is logged and reported as an event before the handler gets false.
                resultHandler(false)
            }
        }
    }

    // Hands the app set id lookup result over to AndroidAppSetIdDataSource
    override fun onSuccess(result: Any?) {
        AndroidAppSetIdDataSource.a(resultHandler, result)
    }
}
