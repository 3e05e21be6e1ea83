package config

import app.preference.defaults.AppHolder

/**
 * Settings of the JSON backend module: the project id that ProjectIdInterceptor sends with every
 * request. One shared instance, created on first use.
 */
class Constant(@Suppress("UNUSED_PARAMETER") kind: Int) {

    /** The app's project id (the project_id string resource), once the app has given AppHolder its context. */
    @JvmField
    var projectId: String? = runCatching {
        AppHolder.context.getString(com.obverex.photoeditor.apps.R.string.project_id)
    }.getOrNull()

    companion object {
        @JvmField
        var instance: Constant? = null
    }
}
