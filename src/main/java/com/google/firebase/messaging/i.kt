package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.dialogs.RateDialogHost

/**
 * Registered when the rate dialog sends the user to the store: the next resumed activity means the
 * user is back, which the host is told of.
 */
class i(private val host: RateDialogHost) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = host.onReturnedFromStore(activity)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
