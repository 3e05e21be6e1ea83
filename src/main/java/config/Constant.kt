package config

/**
 * Settings of the JSON backend module: the project id that ProjectIdInterceptor sends with every
 * request. One shared instance, created on first use.
 */
class Constant(@Suppress("UNUSED_PARAMETER") kind: Int) {

    @JvmField
    var projectId: String? = null

    companion object {
        @JvmField
        var instance: Constant? = null
    }
}
