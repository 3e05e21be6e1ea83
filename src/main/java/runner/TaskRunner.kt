package runner

/**
 * Holds the onboarding paywall task: invoked with the function to run once the paywall closes.
 */
object TaskRunner {
    @JvmStatic
    var configTask: ((Any?) -> Any?)? = null
}
