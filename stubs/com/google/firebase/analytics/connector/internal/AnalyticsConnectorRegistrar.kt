// Stand-in for Firebase's analytics-connector registrar: the connector is the analytics instance of the app
// context that the container holds.
package com.google.firebase.analytics.connector.internal

import android.content.Context
import components.ComponentLookup

object AnalyticsConnectorRegistrar {
    @JvmStatic
    fun zza(container: ComponentLookup): Any =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(container.get(Context::class.java) as Context)
}
